package com.duowan.kiwi.autologin.impl;

public final class BuildConfig {
}
