package com.dallevex.fig.gamedetail.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
