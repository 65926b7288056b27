package com.dallevex.mtp.analytics;

public final class BuildConfig {
}
