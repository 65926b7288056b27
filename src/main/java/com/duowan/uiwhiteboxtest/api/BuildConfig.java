package com.duowan.uiwhiteboxtest.api;

public final class BuildConfig {
}
