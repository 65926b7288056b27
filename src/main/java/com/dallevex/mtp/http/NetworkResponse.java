/*
 * Holds one HTTP response in final fields, storing the body array and header map as given, without
 * copying them.
 */
package com.dallevex.mtp.http;

import java.util.Collections;
import java.util.Map;

/**
 * Status, body and headers of one HTTP response.
 */
public class NetworkResponse {

    public final int statusCode;

    public final byte[] data;

    public final Map<String, String> headers;

    public final boolean notModified;

    public final long networkTimeMs;

    public NetworkResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified, long networkTimeMs) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
        this.notModified = notModified;
        this.networkTimeMs = networkTimeMs;
    }

    /**
     * Treats a bare body as a 200 answer with empty headers, notModified false and zero network
     * time.
     */
    public NetworkResponse(byte[] data) {
        this(200, data, Collections.<String, String>emptyMap(), false, 0);
    }
}
