package com.draviria.prophet;

public final class BuildConfig {
}
