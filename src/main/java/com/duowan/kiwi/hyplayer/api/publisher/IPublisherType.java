/*
 * Two constants, FM and PURE_AUDIO, each storing an int code, 0 or 1, which getValue returns.
 */
package com.duowan.kiwi.hyplayer.api.publisher;

public enum IPublisherType {
    FM(0), PURE_AUDIO(1);

    private final int value;

    IPublisherType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
