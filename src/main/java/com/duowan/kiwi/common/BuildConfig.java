package com.duowan.kiwi.common;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
