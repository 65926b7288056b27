package com.dallevex.hal;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
