package com.duowan.kiwi.autologin.api;

public final class BuildConfig {
}
