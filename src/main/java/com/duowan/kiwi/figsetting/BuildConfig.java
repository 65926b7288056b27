package com.duowan.kiwi.figsetting;

public final class BuildConfig {
}
