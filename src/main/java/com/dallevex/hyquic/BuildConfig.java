package com.dallevex.hyquic;

public final class BuildConfig {
}
