package com.duowan.kiwi.base.report;

public final class BuildConfig {
}
