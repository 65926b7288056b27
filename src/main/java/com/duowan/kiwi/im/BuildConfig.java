package com.duowan.kiwi.im;

public final class BuildConfig {

}
