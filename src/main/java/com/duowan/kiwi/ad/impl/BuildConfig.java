package com.duowan.kiwi.ad.impl;

public final class BuildConfig {
}
