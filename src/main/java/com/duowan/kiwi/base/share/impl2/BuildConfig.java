package com.duowan.kiwi.base.share.impl2;

public final class BuildConfig {
}
