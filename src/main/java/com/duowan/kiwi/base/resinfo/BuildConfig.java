package com.duowan.kiwi.base.resinfo;

public final class BuildConfig {
}
