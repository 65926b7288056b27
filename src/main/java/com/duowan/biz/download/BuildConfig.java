package com.duowan.biz.download;

public final class BuildConfig {
}
