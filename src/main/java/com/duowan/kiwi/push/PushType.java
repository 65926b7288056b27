package com.duowan.kiwi.push;

/**
 * What the push permission dialog recommends: a live channel, an activity or the home page.
 */
public enum PushType {
    LiveType(1),
    ActiveType(2),
    HomePageType(3);

    private final int value;

    PushType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
