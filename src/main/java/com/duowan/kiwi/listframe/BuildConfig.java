package com.duowan.kiwi.listframe;

public final class BuildConfig {
}
