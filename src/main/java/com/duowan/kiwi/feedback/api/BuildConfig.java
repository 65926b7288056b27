package com.duowan.kiwi.feedback.api;

public final class BuildConfig {
}
