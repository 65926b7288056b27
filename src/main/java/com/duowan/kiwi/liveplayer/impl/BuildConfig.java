package com.duowan.kiwi.liveplayer.impl;

public final class BuildConfig {
}
