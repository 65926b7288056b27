package com.duowan.kiwi.ops;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
