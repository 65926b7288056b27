package com.dallevex.fig.gamedetail.impl;

public final class BuildConfig {
}
