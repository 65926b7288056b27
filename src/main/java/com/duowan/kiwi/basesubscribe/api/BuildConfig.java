package com.duowan.kiwi.basesubscribe.api;

public final class BuildConfig {
}
