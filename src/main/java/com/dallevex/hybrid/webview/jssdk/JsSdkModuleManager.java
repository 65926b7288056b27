/*
 * Per-web-view hub that binds each collected JS module to the view and indexes it three ways:
 * modules by name, their sync methods by method name, and emitters by event id. It serves the
 * page's call, subscribe and unsubscribe requests, and registration runs once, in the constructor.
 * Results return through handleCallback and emitter events through notifyChange; both build a
 * JsCallbackModel, serialize it and run KiwiJSBridge._handleMessageFromKiwi with it in the page.
 * notifyRefresh and notifyDestroy forward lifecycle calls to the registered modules.
 */
package com.dallevex.hybrid.webview.jssdk;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsModule;
import com.dallevex.hybrid.webview.jssdk.base.IWebModuleRegistry;
import com.dallevex.hybrid.webview.jssdk.base.JsCallbackData;
import com.dallevex.hybrid.webview.jssdk.base.JsCallbackModel;
import com.dallevex.hybrid.webview.jssdk.base.JsModuleHolder;
import com.dallevex.hybrid.webview.jssdk.base.OnJsEventChange;
import com.dallevex.hybrid.webview.modules.InternalModuleRegistry;
import com.dallevex.hybrid.webview.utils.WebJsonUtils;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 负责收集 SDK 内部和外部注册的模块，并处理 JsBridge 调用等逻辑。
 */
public class JsSdkModuleManager implements JsCallbackHandler {

    /**
     * 持有 HYWebView 的弱引用
     */
    private WeakReference<IHYWebView> viewRef;

    /**
     * key: moduleName; value: JsModuleHolder
     */
    private Map<String, JsModuleHolder> moduleHolders = new HashMap<>();

    /**
     * key: methodName; value: JsModuleHolder
     */
    private Map<String, JsModuleHolder> methodHolders = new HashMap<>();

    /**
     * key: eventId; value: JsModuleHolder
     */
    private Map<String, JsModuleHolder> eventHolders = new HashMap<>();

    /**
     * One listener shared by all emitter modules, created on the first emitter and forwarding each
     * event to notifyChange.
     */
    private OnJsEventChange eventChangeListener;

    /**
     * Field initializers run before this body, so the three maps exist when registerModules fills
     * them, and modules are bound to the view before the constructor returns.
     */
    public JsSdkModuleManager(@NonNull IHYWebView webView) {
        viewRef = new WeakReference<>(webView);
        registerModules();
    }

    /**
     * 收集模块列表
     */
    private void registerModules() {
        if (viewRef == null) {
            return;
        }
        List<BaseJsModule> modules = collectModules();
        for (BaseJsModule internalModule : modules) {
            if (internalModule == null) {
                continue;
            }
            try {
                // Both kinds receive the web view; emitter modules also get the shared event
                // listener.
                if (!(internalModule instanceof BaseJsEmitterModule)) { // 同步模块
                    internalModule.setWebView(viewRef.get());
                } else { // 订阅模块
                    if (eventChangeListener == null) {
                        eventChangeListener = new OnJsEventChange() {
                            @Override
                            public void onEventChanged(String eventId, Object params) {
                                notifyChange(eventId, params);
                            }
                        };
                    }
                    internalModule.setWebView(viewRef.get());
                    ((BaseJsEmitterModule) internalModule).setCallback(eventChangeListener);
                }
                JsModuleHolder holder = new JsModuleHolder(internalModule, this);
                String moduleName = holder.getModuleName();
                // A duplicate name throws into the catch below, so the later module is logged and
                // skipped, though it has already been given the web view and, if it is an emitter,
                // the listener.
                if (moduleHolders.containsKey(moduleName)) { // key 不能重复
                    throw new UnsupportedOperationException(String.format("can not add module %s twice", moduleName));
                }
                moduleHolders.put(moduleName, holder);

                // Method names are merged without a duplicate check: if two modules both have a
                // sync method named info, the one registered later wins bare-name lookups.
                Map<String, JsModuleHolder> methods = holder.getSyncMethods();
                if (!methods.isEmpty()) {
                    methodHolders.putAll(methods);
                }
                if (holder.isEmitter()) {
                    ((BaseJsEmitterModule) internalModule).register();
                    // A repeated event id overwrites the earlier module's entry.
                    List<String> eventIds = holder.getEventIds();
                    if (eventIds != null) {
                        for (String eventId : eventIds) {
                            eventHolders.put(eventId, holder);
                        }
                    }
                }
            } catch (Exception e) {
                WebLog.error("JsSdkModuleManager", "[processNativeModules] e = %s", e);
            }
        }
    }

    /**
     * External modules are added before internal ones, so when both registries define the same
     * module name, the external module is registered and the internal one is rejected as a
     * duplicate.
     */
    private List<BaseJsModule> collectModules() {
        List<BaseJsModule> modules = new ArrayList<>();

        // 加入 SDK 外部的 module
        IWebModuleRegistry moduleRegistry = OAKWebSdk.getModuleRegistry();
        if (moduleRegistry != null) {
            List<BaseJsModule> internalModules = moduleRegistry.getModules();
            if (!FP.empty(internalModules)) {
                modules.addAll(internalModules);
            }
        }

        // 加入 SDK 内部的 module
        IWebModuleRegistry innerModuleRegistry = InternalModuleRegistry.getInstance();
        if (innerModuleRegistry != null) {
            List<BaseJsModule> internalModules = innerModuleRegistry.getModules();
            if (!FP.empty(internalModules)) {
                modules.addAll(internalModules);
            }
        }
        return modules;
    }

    /**
     * 调用 native 对外函数
     */
    public void invoke(String moduleName, final String funcName, final Object paramObj, final String callbackId) {
        // Calls that name a module get a wrapped result carrying the code, while bare function
        // calls get the raw result. For example, module "device" with func "info" looks in
        // moduleHolders, while an empty module with func "info" looks in methodHolders. An unknown
        // module returns silently, an unknown bare function is logged, and any Throwable from the
        // invocation is logged rather than thrown back to the caller.
        try {
            if (!TextUtils.isEmpty(moduleName)) {
                JsModuleHolder holder = moduleHolders.get(moduleName);
                if (holder == null) {
                    return;
                }
                holder.invokeMethod(funcName, paramObj, new JsCallbackWrap(callbackId, true));
            } else { // 模块名称为空，按方法名查找模块
                if (methodHolders.containsKey(funcName)) {
                    JsModuleHolder holder = methodHolders.get(funcName);
                    if (holder == null) {
                        return;
                    }
                    holder.invokeMethod(funcName, paramObj, new JsCallbackWrap(callbackId, false));
                } else {
                    WebLog.error("JsSdkModuleManager", "func not found");
                }
            }
        } catch (Throwable tr) {
            WebLog.error("JsSdkModuleManager", "[invoke] throwable = %s", tr);
        }
    }

    public void subscribe(String moduleName, String eventId, Object paramObj) {
        dispatch(true, moduleName, eventId, paramObj);
    }

    public void unsubscribe(String moduleName, String eventId) {
        dispatch(false, moduleName, eventId, null);
    }

    /**
     * 调用发射器方法添加或删除事件
     *
     * @param isAdd true：添加事件；false：删除事件
     */
    private void dispatch(boolean isAdd, String moduleName, String eventId, Object paramObj) {
        // With a module name the event id is qualified, so module "net" with event "change"
        // becomes "net.change" before it reaches the holder. Without one, the raw id is looked up
        // in eventHolders and passed on unchanged.
        JsModuleHolder holder;
        if (!TextUtils.isEmpty(moduleName)) {
            holder = moduleHolders.get(moduleName);
            if (holder == null) {
                return;
            }
            eventId = holder.getModuleName() + "." + eventId;
        } else {
            holder = eventHolders.get(eventId);
        }
        // Non-emitter modules accept no subscriptions.
        if (holder == null || !holder.isEmitter()) {
            return;
        }
        if (isAdd) {
            holder.addEvent(eventId, paramObj);
        } else {
            holder.removeEvent(eventId);
        }
    }

    /**
     * 事件变化 callback，主动通知页面侧
     */
    public void notifyChange(String eventId, Object params) {
        WebLog.debug("JsSdkModuleManager", "notifyChange, eventId = %s, params = %s", eventId, params);
        // If the view has been collected, the event is dropped.
        if (viewRef != null && viewRef.get() != null) {
            IHYWebView webView = viewRef.get();
            JsCallbackModel model = new JsCallbackModel();
            model.__msg_type = "event";
            model.__params = params;
            model.__event_id = eventId;
            // The JSON text is spliced in as the literal argument of the page's handler call.
            webView.evaluateJavascript(String.format("javascript:KiwiJSBridge._handleMessageFromKiwi(%s)", WebJsonUtils.toJson(model)));
        }
    }

    /**
     * 将 native 执行结果回调给页面侧
     */
    @Override
    public void handleCallback(JsCallbackWrap callbackWrap, int code, Object result) {
        // No reply is sent without a live view, a callbackWrap and a non-empty callback id.
        if (viewRef != null && viewRef.get() != null && callbackWrap != null && !TextUtils.isEmpty(callbackWrap.callbackId)) {
            IHYWebView webView = viewRef.get();
            JsCallbackModel model = new JsCallbackModel();
            model.__msg_type = "callback";
            model.__callback_id = callbackWrap.callbackId;
            if (result == null) {
                // A null result becomes an empty string, so the page still receives a value.
                result = "";
            }
            // Wrapped: code 0 with result R sends JsCallbackData(0, R); unwrapped sends R alone,
            // and the code is not delivered.
            model.__params = callbackWrap.wrapResult ? new JsCallbackData(code, result) : result;
            WebLog.debug("JsSdkModuleManager", "onCallback, callback model = %s", WebJsonUtils.toJson(model));
            webView.evaluateJavascript(String.format("javascript:KiwiJSBridge._handleMessageFromKiwi(%s)", WebJsonUtils.toJson(model)));
        }
    }

    /**
     * Forwards a refresh to each registered module; the indexes are left as they are.
     */
    public void notifyRefresh() {
        WebLog.debug("JsSdkModuleManager", "onRefresh");
        if (moduleHolders != null) {
            for (String key : moduleHolders.keySet()) {
                JsModuleHolder holder = moduleHolders.get(key);
                if (holder != null) {
                    holder.getModule().onRefresh();
                }
            }
        }
    }

    /**
     * Each registered module gets onDestroy, then only the module-name index is emptied, so later
     * calls that name a module return without effect.
     */
    public void notifyDestroy() {
        WebLog.debug("JsSdkModuleManager", "onDestroy");
        if (moduleHolders != null) {
            for (String key : moduleHolders.keySet()) {
                JsModuleHolder holder = moduleHolders.get(key);
                if (holder != null) {
                    holder.getModule().onDestroy();
                }
            }
            moduleHolders.clear();
        }
    }
}
