package com.brisaria.share;

public final class BuildConfig {
}
