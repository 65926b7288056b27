package com.dallevex.fig.gamingroom.impl;

public final class BuildConfig {
}
