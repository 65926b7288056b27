package com.duowan.kiwi.userinfo.base.impl;

public final class BuildConfig {
}
