package com.dallevex.fig;

public final class BuildConfig {
}
