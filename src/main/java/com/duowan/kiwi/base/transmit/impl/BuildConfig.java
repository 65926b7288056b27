package com.duowan.kiwi.base.transmit.impl;

public final class BuildConfig {
}
