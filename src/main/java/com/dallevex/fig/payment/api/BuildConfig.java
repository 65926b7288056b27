package com.dallevex.fig.payment.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
