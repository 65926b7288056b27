package com.dallevex.mtp.data.transporter.param;

/**
 * A response as it came from the network, before it is decoded.
 */
public class NetworkResult {

    public final Object mRsp;

    public NetworkResult(Object rsp) {
        mRsp = rsp;
    }
}
