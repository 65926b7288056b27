package com.dallevex.fig.ui;

public final class BuildConfig {
}
