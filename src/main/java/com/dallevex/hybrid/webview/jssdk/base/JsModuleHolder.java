/*
 * Wraps one module for calls from the page. The constructor scans the module class's own declared
 * methods for @JsApi and records, for each, whether it takes a JsCallback and whether it takes any
 * other argument. Methods whose annotation has async set also go into syncMethods. invokeMethod
 * looks a name up and calls it by reflection: methods without a JsCallback are answered with code
 * 0 right after they return, while others get a JsCallback that routes results through the
 * JsCallbackHandler. For emitters, addEvent and removeEvent pass through to on and off.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import androidx.annotation.NonNull;

import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.jssdk.JsCallbackHandler;
import com.dallevex.hybrid.webview.jssdk.JsCallbackWrap;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsModuleHolder {

    private BaseJsModule module;
    private String moduleName;
    private JsCallbackHandler callbackHandler;

    /**
     * Keyed by the Java method name alone, so overloads collapse: a later entry replaces an
     * earlier one, and the order from getDeclaredMethods decides which stays.
     */
    private Map<String, MethodInfo> methods = new HashMap<>();
    private Map<String, JsModuleHolder> syncMethods = new HashMap<>();
    private final List<String> eventIds = new ArrayList<>();

    public JsModuleHolder(BaseJsModule module, JsCallbackHandler callbackHandler) {
        this.callbackHandler = callbackHandler;
        this.module = module;
        moduleName = module.getName();
        // getDeclaredMethods returns only methods declared by the module's own class, so @JsApi
        // methods inherited from a superclass are not registered.
        Method[] methodArr = module.getClass().getDeclaredMethods();
        for (Method method : methodArr) {
            JsApi jsApi = method.getAnnotation(JsApi.class);
            if (jsApi != null) {
                String methodName = method.getName();
                // A duplicate is only logged; the put below still replaces the earlier entry.
                if (methods.containsKey(methodName)) {
                    WebLog.info("JsModuleHolder", "%s is duplicate", methodName);
                }
                boolean hasParams = false;
                boolean hasCallback = false;
                Class<?>[] parameterTypes = method.getParameterTypes();
                if (parameterTypes.length > 0) {
                    // Any parameter other than exactly JsCallback counts as data. Only the two
                    // flags are kept, so invokeMethod always passes data first and the callback
                    // second; for example, (Object, JsCallback) sets both flags and is called as
                    // invoke(module, params, callback).
                    for (Class<?> paramType : parameterTypes) {
                        if (paramType == JsCallback.class) {
                            hasCallback = true;
                        } else {
                            hasParams = true;
                        }
                        // Once both flags are set nothing can change, so the scan stops early.
                        if (hasCallback && hasParams) {
                            break;
                        }
                    }
                }
                // Allows reflection to call methods that are not public.
                method.setAccessible(true);
                methods.put(methodName, new MethodInfo(method, hasParams, hasCallback));
                if (jsApi.async()) {
                    syncMethods.put(methodName, this);
                }
            }
        }

        // The emitter's extra ids are read once here; later changes to that list are not seen.
        if (isEmitter()) {
            List<String> compatiableEventIds = ((BaseJsEmitterModule)this.module).getCompatiableEventIds();
            if (!FP.empty(compatiableEventIds)) {
                eventIds.addAll(compatiableEventIds);
            }
        }

        WebLog.debug("JsModuleHolder", "JsModuleHolder, methods = %s", methods);
    }

    public boolean isEmitter() {
        return module instanceof BaseJsEmitterModule;
    }

    public String getModuleName() {
        return moduleName;
    }

    public BaseJsModule getModule() {
        return module;
    }

    /**
     * An unknown name returns without any reply. If the method throws, Method.invoke wraps the
     * exception in InvocationTargetException, and it propagates out of here with no reply sent;
     * the same holds for access or argument errors.
     */
    public void invokeMethod(String method, Object params, final JsCallbackWrap callbackWrap) throws Throwable {
        MethodInfo methodInfo = methods.get(method);
        if (methodInfo == null) {
            return;
        }
        Method m = methodInfo.getMethod();
        if (methodInfo.hasParams()) {
            if (methodInfo.hasCallback()) {
                m.invoke(getModule(), params, createCallback(callbackWrap));
            } else {
                // The code-0 reply follows only if invoke returned without throwing.
                m.invoke(getModule(), params);
                sendCallback(callbackWrap, 0);
            }
        } else {
            if (methodInfo.hasCallback()) {
                m.invoke(getModule(), createCallback(callbackWrap));
            } else {
                m.invoke(getModule());
                sendCallback(callbackWrap, 0);
            }
        }
    }

    /**
     * Replies with null data, and is skipped when no handler was supplied.
     */
    private void sendCallback(JsCallbackWrap callbackWrap, int errorCode) {
        if (callbackHandler != null) {
            callbackHandler.handleCallback(callbackWrap, errorCode, null);
        }
    }

    @NonNull
    private JsCallback createCallback(final JsCallbackWrap callbackWrap) {
        return new JsCallback() {
            @Override
            public void invoke(Object data) {
                if (callbackHandler != null) {
                    callbackHandler.handleCallback(callbackWrap, 0, data);
                }
            }

            @Override
            public void invokeWithCode(int code, Object data) {
                if (callbackHandler != null) {
                    callbackHandler.handleCallback(callbackWrap, code, data);
                }
            }
        };
    }


    public Map<String, JsModuleHolder> getSyncMethods() {
        return syncMethods;
    }

    /**
     * Returns the holder's own list, so changes made by the caller affect it.
     */
    public List<String> getEventIds() {
        return eventIds;
    }

    /**
     * Ignored for modules that are not emitters.
     */
    public void addEvent(String eventId, Object cancelObj) {
        if (!isEmitter()) {
            return;
        }
        ((BaseJsEmitterModule) module).on(eventId, cancelObj);
    }

    public void removeEvent(String eventId) {
        if (!isEmitter()) {
            return;
        }
        ((BaseJsEmitterModule) module).off(eventId);
    }

}
