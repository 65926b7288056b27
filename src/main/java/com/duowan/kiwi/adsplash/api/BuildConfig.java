package com.duowan.kiwi.adsplash.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
