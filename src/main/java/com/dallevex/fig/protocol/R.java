package com.dallevex.fig.protocol;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
}
