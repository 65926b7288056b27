package com.duowan.biz.upgrade.api;

public final class BuildConfig {
}
