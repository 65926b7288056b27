package com.duowan.kiwi.base.location.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
