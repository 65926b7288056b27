package com.dallevex.fig.userinfo.api;

public final class BuildConfig {
}
