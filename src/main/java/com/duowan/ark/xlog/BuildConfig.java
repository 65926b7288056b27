package com.duowan.ark.xlog;

public final class BuildConfig {
}
