package com.duowan.zero.util;

public final class BuildConfig
{
}
