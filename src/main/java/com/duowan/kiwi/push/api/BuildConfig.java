package com.duowan.kiwi.push.api;

public final class BuildConfig {

}
