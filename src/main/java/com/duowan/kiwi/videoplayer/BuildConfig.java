package com.duowan.kiwi.videoplayer;

public final class BuildConfig {
}
