package com.duowan.kiwi.barrage.api;

public final class BuildConfig {

}
