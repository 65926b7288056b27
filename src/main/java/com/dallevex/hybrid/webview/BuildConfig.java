package com.dallevex.hybrid.webview;

public final class BuildConfig {
}
