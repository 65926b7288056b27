package com.duowan.kiwi.liveinfo.api;

public final class BuildConfig {
}
