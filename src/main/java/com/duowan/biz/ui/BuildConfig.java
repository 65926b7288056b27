package com.duowan.biz.ui;

public final class BuildConfig {
}
