package com.dallevex.fig.payorder.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
