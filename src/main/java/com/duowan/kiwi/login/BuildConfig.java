package com.duowan.kiwi.login;

public final class BuildConfig {
}
