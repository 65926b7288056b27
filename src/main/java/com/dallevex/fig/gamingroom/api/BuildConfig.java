package com.dallevex.fig.gamingroom.api;

public final class BuildConfig {
}
