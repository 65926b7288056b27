/*
 * Returns the ReactPackage classes to register for a given type and module name.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.ReactPackage;

import java.util.List;

public interface IReactModuleRegistry {
    /**
     * 注册所有包
     * @return
     */
    List<Class<? extends ReactPackage>> packages(int type, String moduleName);
}
