package com.duowan.kiwi.ad.api;

public final class BuildConfig {
}
