package com.duowan.kiwi.base.login;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
