package com.dallevex.mtp.dimens;

public final class BuildConfig {
}
