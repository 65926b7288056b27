package com.duowan.kiwi.crashreport.impl;

public final class BuildConfig {
}
