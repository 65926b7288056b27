/*
 * Keeps a reflected method with the two flags JsModuleHolder derives from its parameter types,
 * which decide whether invokeMethod passes data, a callback, both or neither.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import java.lang.reflect.Method;

public class MethodInfo {
    private Method method;

    /**
     * 是否有回调，有参数为JsCallback类型时
     */
    private boolean hasCallback;

    /**
     * 是否有业务数据data参数
     */
    private boolean hasParams;

    /**
     * The constructor takes hasParams before hasCallback, so callers must keep that order.
     */
    public MethodInfo(Method method, boolean hasParams, boolean hasCallback) {
        this.method = method;
        this.hasParams = hasParams;
        this.hasCallback = hasCallback;
    }

    public Method getMethod() {
        return this.method;
    }

    public boolean hasParams() {
        return hasParams;
    }

    public boolean hasCallback() {
        return hasCallback;
    }
}
