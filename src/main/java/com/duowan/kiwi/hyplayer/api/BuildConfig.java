package com.duowan.kiwi.hyplayer.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
