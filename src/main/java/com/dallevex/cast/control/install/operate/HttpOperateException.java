/*
 * Failure for a reply whose status was not 200. It keeps the response so that callers can read or
 * close it.
 */
package com.dallevex.cast.control.install.operate;

import okhttp3.Response;

public class HttpOperateException extends OperateException {
    public final Response response;

    public HttpOperateException(int responseCode, Response response) {
        super(responseCode);
        this.response = response;
    }
}
