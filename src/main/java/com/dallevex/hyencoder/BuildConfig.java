package com.dallevex.hyencoder;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
