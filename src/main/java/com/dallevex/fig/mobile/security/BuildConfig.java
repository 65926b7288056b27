package com.dallevex.fig.mobile.security;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
