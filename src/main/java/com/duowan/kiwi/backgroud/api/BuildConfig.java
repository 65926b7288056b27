package com.duowan.kiwi.backgroud.api;

public final class BuildConfig {
}
