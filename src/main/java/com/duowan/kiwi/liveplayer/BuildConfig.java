package com.duowan.kiwi.liveplayer;

public final class BuildConfig {
}
