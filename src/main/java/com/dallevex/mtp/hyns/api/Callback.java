/*
 * Receives a call's raw response bytes along with a result code and an error code.
 */
package com.dallevex.mtp.hyns.api;

public interface Callback {


    void onResponse(byte[] response, int resultCode, int errCode);
}
