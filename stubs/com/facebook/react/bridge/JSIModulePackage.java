package com.facebook.react.bridge;

import java.util.List;

/**
 * Stand-in for React Native's JSIModulePackage, which no registry here serves: only the members this project
 * calls. Hands out the JSI modules of an instance.
 */
public interface JSIModulePackage {
    List<JSIModuleSpec> getJSIModules(ReactApplicationContext reactApplicationContext, JavaScriptContextHolder jsContext);
}
