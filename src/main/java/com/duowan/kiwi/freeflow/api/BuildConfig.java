package com.duowan.kiwi.freeflow.api;

public final class BuildConfig {
}
