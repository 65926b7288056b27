package com.dallevex.mtp.feedback;

public final class BuildConfig {
}
