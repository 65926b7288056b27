package com.dallevex.fig.signtask.api;

public final class BuildConfig {
}
