package com.dallevex.mtp.deviceid;

public final class BuildConfig {
}
