package com.dallevex.mtp.encrypt;

public final class BuildConfig {
}
