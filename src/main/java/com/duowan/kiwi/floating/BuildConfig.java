package com.duowan.kiwi.floating;

public final class BuildConfig {
}
