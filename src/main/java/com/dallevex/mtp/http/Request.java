package com.dallevex.mtp.http;

/**
 * Request attributes shared by the HTTP transporters.
 */
public final class Request {

    private Request() {
    }

    public enum Priority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }
}
