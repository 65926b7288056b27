package com.dallevex.mobile.security.trustdevicesdk;

public final class BuildConfig {
}
