package com.dallevex.mtp.data.transporter.param;

import com.dallevex.mtp.http.NetworkResponse;

/**
 * The result of an HTTP transport: its {@link #mRsp} is the {@link NetworkResponse}.
 */
public class HttpResult extends NetworkResult {

    /**
     * Size of the body as it came over the wire, before any decompression.
     */
    public int mRawDataSize;

    public HttpResult(NetworkResponse response) {
        super(response);
        mRawDataSize = response == null || response.data == null ? 0 : response.data.length;
    }
}
