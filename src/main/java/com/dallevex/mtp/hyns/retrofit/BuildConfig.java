package com.dallevex.mtp.hyns.retrofit;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
