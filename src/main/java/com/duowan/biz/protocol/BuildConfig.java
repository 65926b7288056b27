package com.duowan.biz.protocol;

public final class BuildConfig {
}
