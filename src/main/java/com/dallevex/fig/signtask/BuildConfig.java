package com.dallevex.fig.signtask;

public final class BuildConfig {
}
