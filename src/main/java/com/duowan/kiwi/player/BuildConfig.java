package com.duowan.kiwi.player;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
