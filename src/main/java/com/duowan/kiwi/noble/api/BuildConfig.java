package com.duowan.kiwi.noble.api;

public final class BuildConfig {
}
