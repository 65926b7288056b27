package com.duowan.kiwi.base.share.biz.api;

public final class BuildConfig
{
}
