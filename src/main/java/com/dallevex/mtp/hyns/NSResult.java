package com.dallevex.mtp.hyns;

import com.dallevex.mtp.http.NetworkResponse;

/**
 * The raw answer to one NS request, before its method reads it.
 */
public class NSResult {

    public final NetworkResponse mRsp;

    public NSResult(NetworkResponse rsp) {
        mRsp = rsp;
    }
}
