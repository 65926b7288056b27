package com.duowan.biz.upgrade;

public final class BuildConfig {
}
