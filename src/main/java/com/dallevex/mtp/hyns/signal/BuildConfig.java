package com.dallevex.mtp.hyns.signal;

public final class BuildConfig {
}
