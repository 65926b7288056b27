package com.dallevex.android.support.widget;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
