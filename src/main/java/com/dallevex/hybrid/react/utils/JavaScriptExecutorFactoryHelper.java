package com.dallevex.hybrid.react.utils;

import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.core.IReactEngineHandler;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.facebook.hermes.reactexecutor.HermesExecutorFactory;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.facebook.v8.reactexecutor.V8ExecutorFactory;

/**
 * Picks the JS engine for a bridge. Null means React Native's default (JSC).
 */
public class JavaScriptExecutorFactoryHelper {

    /**
     * Asks the engine handler of the bundle's business.
     */
    public static JavaScriptExecutorFactory getImpl(HYRNAppBundleConfig config) {
        IReactEngineHandler handler = HYReactIsolation.getImpl(BusiKeyHelper.getKey(config)).getEngineHandler();
        return handler == null ? null : handler.getImpl(config);
    }

    /**
     * 2 is Hermes, 3 is V8, anything else the default.
     */
    public static JavaScriptExecutorFactory getImplInternal(int engine) {
        if (engine == 2) {
            return new HermesExecutorFactory();
        } else if (engine == 3) {
            return new V8ExecutorFactory();
        }
        return null;
    }
}
