package com.dallevex.fig.home;

public final class BuildConfig {
}
