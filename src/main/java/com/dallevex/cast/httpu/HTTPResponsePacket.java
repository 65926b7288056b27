/*
 * Status code, reason, headers and body of an HTTP-style reply, serialised in the same layout as
 * requests.
 */
package com.dallevex.cast.httpu;

import android.text.TextUtils;

import java.util.Set;

public class HTTPResponsePacket extends HTTPPacket {
    public int statusCode;
    public String reason;

    public int getStatusCode() {
        return statusCode;
    }

    public HTTPResponsePacket(int statuscode, String reason) {
        this.statusCode = statuscode;
        this.reason = reason;
    }

    @Override
    public byte[] toBytes() {
        StringBuilder sb = new StringBuilder();
        sb.append("HTTP/1.1");
        // The reason is written as given. An empty reason from parsing still leaves a space after
        // the code.
        sb.append(" ").append(statusCode).append(" ").append(reason).append("\r\n");
        Set<String> headers = this.headers.keySet();
        for (String key : headers) {
            sb.append(key.toUpperCase()).append(":").append(" ").append(this.headers.get(key)).append("\r\n");
        }
        sb.append("\r\n");
        if (headers.isEmpty()) {
            sb.append("\r\n");
        }
        // TextUtils.isEmpty treats null as empty, so an unset body adds nothing.
        if (!TextUtils.isEmpty(body)) {
            sb.append(body);
        }
        return sb.toString().getBytes();
    }
}
