package com.dallevex.hybrid.flutter.core;

/**
 * Dart Module 接口定义，用于在 Java 调用到 Dart。
 * <p>
 * 此类不能当做是传统 RPC 调用。而是只是一种约束方式。
 */
public interface DartModule {
}
