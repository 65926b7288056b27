package com.duowan.kiwi.base.share.api2;

public final class BuildConfig {
}
