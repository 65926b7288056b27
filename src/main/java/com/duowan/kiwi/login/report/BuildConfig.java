package com.duowan.kiwi.login.report;

public final class BuildConfig {
}
