package com.dallevex.fig.figbusiness.api;

public final class BuildConfig {
}
