package com.duowan.kiwi.floatingvideobasebizapi;

public final class BuildConfig {
}
