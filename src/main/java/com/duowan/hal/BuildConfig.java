package com.duowan.hal;

public final class BuildConfig {
}
