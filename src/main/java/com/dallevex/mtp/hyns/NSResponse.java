package com.dallevex.mtp.hyns;

public class NSResponse<T> {
    private final T data;
    private final Object rawResponse;
    private final int statusCode;
    private final int code;

    /**
     * statusCode is the transport's status, code the server's result code.
     */
    public NSResponse(T data, Object rawResponse, int statusCode, int code) {
        this.data = data;
        this.rawResponse = rawResponse;
        this.statusCode = statusCode;
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public Object getRawResponse() {
        return rawResponse;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getCode() {
        return code;
    }

    /**
     * The transports here keep no response cache, so every response comes from the network.
     */
    public boolean isFromCache() {
        return false;
    }

    @Override
    public String toString() {
        return "NSResponse{code=" + code + ", statusCode=" + statusCode + ", data=" + data + '}';
    }
}
