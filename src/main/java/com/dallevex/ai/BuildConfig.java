package com.dallevex.ai;

public final class BuildConfig {
}
