/*
 * Supplies a list of startup argument strings that must not be null.
 */
package com.dallevex.hybrid.flutter.core;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 注入 Flutter 的初始化参数
 */
public interface IFlutterShellArgsRegistry {
    @NonNull
    List<String> args();
}
