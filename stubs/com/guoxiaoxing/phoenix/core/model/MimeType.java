package com.guoxiaoxing.phoenix.core.model;

/**
 * Stand-in for the Phoenix picker library's media kinds (the library is not served by any
 * registry): the picker's filter value and a picked entity's kind.
 */
public final class MimeType {

    private static final int IMAGE = 1;
    private static final int VIDEO = 2;

    private MimeType() {
    }

    /** Pictures only, the filter the publisher asks for. */
    public static int ofImage() {
        return IMAGE;
    }

    public static int ofVideo() {
        return VIDEO;
    }
}
