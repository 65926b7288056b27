package com.duowan.biz.download.impl;

public final class BuildConfig {
}
