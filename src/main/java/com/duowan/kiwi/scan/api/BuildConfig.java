package com.duowan.kiwi.scan.api;

public final class BuildConfig {
}
