package com.dallevex.fig.livingroom.api;

public final class BuildConfig {
}
