package com.dallevex.mtp.push;

public final class BuildConfig {
}
