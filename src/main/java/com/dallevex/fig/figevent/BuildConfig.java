package com.dallevex.fig.figevent;

public final class BuildConfig {
}
