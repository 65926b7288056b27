package com.dallevex.mtp.downloader;

public final class BuildConfig {
}
