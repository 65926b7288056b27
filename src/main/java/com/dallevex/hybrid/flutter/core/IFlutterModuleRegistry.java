/*
 * Supplies the native module classes to register; the returned list may be null.
 */
package com.dallevex.hybrid.flutter.core;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Flutter框架提供的模块注册
 */
public interface IFlutterModuleRegistry {
    @Nullable
    List<Class<? extends BaseFlutterNativeModule>> modules();
}
