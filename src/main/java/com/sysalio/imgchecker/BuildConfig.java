package com.sysalio.imgchecker;

public final class BuildConfig {
}
