package com.duowan.kiwi.hyplayer.impl;

public final class BuildConfig {
}
