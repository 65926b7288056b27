package com.dallevex.fig.report;

public final class BuildConfig {
}
