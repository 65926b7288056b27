package com.dallevex.fig.figbusiness.impl;

public final class BuildConfig {
}
