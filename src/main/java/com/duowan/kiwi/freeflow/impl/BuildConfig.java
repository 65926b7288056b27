package com.duowan.kiwi.freeflow.impl;

public final class BuildConfig {
}
