package com.duowan.biz.wup;

public final class BuildConfig {

}
