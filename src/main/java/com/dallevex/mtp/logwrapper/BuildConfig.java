package com.dallevex.mtp.logwrapper;

public final class BuildConfig {
}
