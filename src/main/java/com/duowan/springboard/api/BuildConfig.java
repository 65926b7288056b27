package com.duowan.springboard.api;

public final class BuildConfig {
}
