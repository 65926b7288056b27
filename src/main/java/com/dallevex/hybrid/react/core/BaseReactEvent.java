/*
 * Sends named events with a payload from native code to JavaScript through the React Native device
 * event emitter of the stored application context. Subclasses override register and unregister to
 * hook up their native sources, and override isInterrupt to drop chosen events before they are
 * sent.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;

/**
 * 基础Event事件
 */
public class BaseReactEvent {
    private static final String TAG = "BaseReactEvent";
    private ReactApplicationContext mReactApplicationContext;

    public BaseReactEvent(ReactApplicationContext reactApplicationContext) {
        this.mReactApplicationContext = reactApplicationContext;
    }

    public void register() {
        // 注册native事件
    }

    public void unregister() {
        // 反注册native事件
    }

    protected ReactApplicationContext getReactApplicationContext() {
        return this.mReactApplicationContext;
    }

    /**
     * Returns without emitting in three cases: isInterrupt returns true, which is silent, or the
     * context is null, or getJSModule yields no emitter, both of which are logged. Otherwise
     * params are emitted under eventName.
     */
    public void dispatchEvent(String eventName, Object params) {
        if (isInterrupt(eventName, params)) {
            return;
        }

        ReactApplicationContext context = getReactApplicationContext();
        if (context == null) {
            ReactLog.error(TAG, "context is null");
            return;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            ReactLog.error(TAG, "emitter is null");
            return;
        }
        emitter.emit(eventName, params);
    }

    /**
     * Event事件派发前回调，可以通过该方法拦截一些Event事件（不派发）
     * @param eventName event name
     * @param params event params
     * @return 是否拦截
     */
    protected boolean isInterrupt(String eventName, Object params) {
        return false;
    }

}
