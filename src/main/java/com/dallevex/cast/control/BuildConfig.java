package com.dallevex.cast.control;

public final class BuildConfig {
}
