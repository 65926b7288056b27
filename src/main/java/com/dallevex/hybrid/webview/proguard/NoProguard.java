package com.dallevex.hybrid.webview.proguard;

/**
 * Classes inherit this Interface will not be proguard when Release
 */
public interface NoProguard{}
