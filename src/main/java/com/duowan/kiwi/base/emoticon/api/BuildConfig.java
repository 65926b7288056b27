package com.duowan.kiwi.base.emoticon.api;

public final class BuildConfig {
}
