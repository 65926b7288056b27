package com.duowan.kiwi.base.listline.api;

public final class BuildConfig {
}
