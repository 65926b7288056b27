package com.duowan.kiwi.base.report.api;

public final class BuildConfig {
}
