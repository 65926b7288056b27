package com.duowan.ark.module;

/**
 * A module of the base framework; IAModule names the modules a type gathers.
 */
public abstract class ArkModule {
}
