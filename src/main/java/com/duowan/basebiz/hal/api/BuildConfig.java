package com.duowan.basebiz.hal.api;

public final class BuildConfig {
}
