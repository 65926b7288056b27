package com.duowan.logcat;

public final class R {
    private R() {
    }
}
