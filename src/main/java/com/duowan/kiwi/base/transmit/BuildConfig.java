package com.duowan.kiwi.base.transmit;

public final class BuildConfig {
}
