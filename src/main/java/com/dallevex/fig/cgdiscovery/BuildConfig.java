package com.dallevex.fig.cgdiscovery;

public final class BuildConfig {
}
