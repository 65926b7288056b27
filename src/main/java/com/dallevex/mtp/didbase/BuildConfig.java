package com.dallevex.mtp.didbase;

public final class BuildConfig {
}
