package com.duowan.kiwi.loginui.impl;

public final class BuildConfig {
}
