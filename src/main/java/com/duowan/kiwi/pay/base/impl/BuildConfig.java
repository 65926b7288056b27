package com.duowan.kiwi.pay.base.impl;

public final class BuildConfig {}
