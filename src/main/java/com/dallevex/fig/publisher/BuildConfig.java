package com.dallevex.fig.publisher;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
