/*
 * Chooses which JavaScript executor factory to use for a given bundle configuration.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;

/**
 * 根据bundle配置返回使用的JS执行器工厂
 */
public interface IReactEngineHandler {
    JavaScriptExecutorFactory getImpl(HYRNAppBundleConfig appBundleConfig);
}
