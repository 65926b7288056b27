package com.dallevex.fig.livingroom.impl;

public final class BuildConfig {
}
