package com.duowan.kiwi.crashreport.api;

public final class BuildConfig {
}
