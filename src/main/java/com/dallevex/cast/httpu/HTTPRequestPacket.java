/*
 * Request with a method and target URI plus the inherited headers and body, serialised as HTTP/1.1
 * text.
 */
package com.dallevex.cast.httpu;

import android.text.TextUtils;

import com.dallevex.cast.http.request.Method;

import java.util.Set;

public class HTTPRequestPacket extends HTTPPacket {

    public Method method;

    public String uri;

    public HTTPRequestPacket(Method method) {
        this.method = method;
        this.uri = "*";
    }

    public Method getMethod() {
        return method;
    }

    public HTTPRequestPacket(Method method, String url) {
        this.method = method;
        this.uri = url;
    }

    @Override
    public byte[] toBytes() {
        StringBuilder sb = new StringBuilder();
        sb.append(method.value);
        sb.append(" ");
        sb.append(uri);
        sb.append(" ").append("HTTP/1.1").append("\r\n");
        Set<String> headers = this.headers.keySet();
        for (String key : headers) {
            // Names are upper-cased, so a header parsed as host is written as HOST. Order follows
            // HashMap iteration, not insertion.
            sb.append(key.toUpperCase()).append(":").append(" ").append(this.headers.get(key)).append("\r\n");
        }
        sb.append("\r\n");
        // With no headers, an extra CRLF follows the terminator, so the request line is followed
        // by two empty lines.
        if (headers.isEmpty()) {
            sb.append("\r\n");
        }
        if (!TextUtils.isEmpty(body)) {
            sb.append(body);
        }
        // Encoded with the platform default charset.
        return sb.toString().getBytes();
    }
}
