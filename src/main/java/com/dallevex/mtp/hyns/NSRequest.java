/*
 * Holds a request description built through Builder, with the body kept as an OnParamEncode
 * callback that getBody runs. NSFunction reads these getters whenever the transporter asks for its
 * params.
 */
package com.dallevex.mtp.hyns;

import java.util.Map;

/**
 * What one NS call sends: the address and path, headers, content type, HTTP method and the body,
 * which is encoded only when it is sent.
 */
public class NSRequest {

    /**
     * Runs anew on every getBody call, so each read of the body encodes again.
     */
    public interface OnParamEncode {
        byte[] encode();
    }

    private final String url;
    private final String path;
    private final Map<String, String> headers;
    private final String contentType;
    private final int method;
    private final OnParamEncode paramEncode;

    private NSRequest(Builder builder) {
        url = builder.url;
        path = builder.path;
        // The builder's map is stored as given, not copied, so later changes to it show through
        // this request.
        headers = builder.headers;
        contentType = builder.contentType;
        method = builder.method;
        paramEncode = builder.paramEncode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * One of com.android.volley.Request.Method.
     */
    public int getMethod() {
        return method;
    }

    public byte[] getBody() {
        // Null when no encoder was set; NSFunction counts that as a body length of zero.
        return paramEncode == null ? null : paramEncode.encode();
    }

    public static final class Builder {
        private String url;
        private String path;
        private Map<String, String> headers;
        private String contentType;
        /**
         * Stays 0 when method() is never called; every other field stays null unless its setter is
         * called.
         */
        private int method;
        private OnParamEncode paramEncode;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder path(String path) {
            this.path = path;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            this.headers = headers;
            return this;
        }

        public Builder contentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder method(int method) {
            this.method = method;
            return this;
        }

        public Builder paramEncode(OnParamEncode paramEncode) {
            this.paramEncode = paramEncode;
            return this;
        }

        /**
         * Takes the builder's current field values, so the builder can be changed and built again
         * without altering this request's fields.
         */
        public NSRequest build() {
            return new NSRequest(this);
        }
    }
}
