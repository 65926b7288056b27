package com.dallevex.hybrid.flutter.core;

/**
 * getDartModule is typed by the class passed, so no cast is needed.
 */
public interface IFlutterModuleHandler {

    /**
     * 获取 Dart Module
     */
    <T extends DartModule> T getDartModule(Class<T> clz);

    /**
     * Flutter View 控制器
     * @return Controller
     */
    IFlutterViewController getViewController();
}
