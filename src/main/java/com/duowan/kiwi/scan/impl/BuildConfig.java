package com.duowan.kiwi.scan.impl;

public final class BuildConfig {
}
