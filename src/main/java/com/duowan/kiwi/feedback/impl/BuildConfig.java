package com.duowan.kiwi.feedback.impl;

public final class BuildConfig {
}
