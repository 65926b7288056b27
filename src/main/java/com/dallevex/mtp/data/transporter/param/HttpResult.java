package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.NetworkResponse;

/**
 * The result of an HTTP transport: its {@link #mRsp} is the {@link NetworkResponse}.
 */
public class HttpResult extends NetworkResult {

    public HttpResult(NetworkResponse response) {
        super(response);
    }
}
