package com.duowan.biz.wup.core;

public final class BuildConfig {
}
