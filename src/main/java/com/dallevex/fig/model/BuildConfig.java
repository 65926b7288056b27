package com.dallevex.fig.model;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
