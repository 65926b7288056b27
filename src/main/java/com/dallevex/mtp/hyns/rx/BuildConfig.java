package com.dallevex.mtp.hyns.rx;

public final class BuildConfig {
}
