package com.duowan.kiwi.userinfo.base.api;

public final class BuildConfig {
}
