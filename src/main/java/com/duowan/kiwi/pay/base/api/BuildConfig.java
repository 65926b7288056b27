package com.duowan.kiwi.pay.base.api;

public final class BuildConfig {}
