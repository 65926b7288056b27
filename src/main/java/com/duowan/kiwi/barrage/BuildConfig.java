package com.duowan.kiwi.barrage;

public final class BuildConfig {
}
