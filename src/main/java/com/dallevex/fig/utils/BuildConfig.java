package com.dallevex.fig.utils;

public final class BuildConfig {
}
