package com.dallevex.mtp.hyhotfix;

public final class BuildConfig {
}
