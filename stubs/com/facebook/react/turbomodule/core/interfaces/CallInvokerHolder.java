package com.facebook.react.turbomodule.core.interfaces;

/**
 * Stand-in for React Native's CallInvokerHolder, which no registry here serves: only the members this project
 * calls. Holds a native call invoker; none exists without a JS engine.
 */
public class CallInvokerHolder {
}
