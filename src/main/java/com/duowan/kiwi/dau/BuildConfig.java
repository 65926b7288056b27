package com.duowan.kiwi.dau;

public final class BuildConfig {
}
