package com.duowan.metricDispatch;

public final class BuildConfig {
}
