package com.dallevex.mtp.hyns.stat;

public final class BuildConfig {
}
