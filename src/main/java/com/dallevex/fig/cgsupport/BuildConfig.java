package com.dallevex.fig.cgsupport;

public final class BuildConfig {
}
