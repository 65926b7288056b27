package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native's ReactContext, which no registry here serves: only the members this project
 * calls. The Android context of a React instance. It runs no JS: calls to JS modules are logged and dropped.
 */
public class ReactContext extends ContextWrapper {
    private static Handler sJsQueue;
    private final CatalystInstance mCatalystInstance = new CatalystInstance();
    private WeakReference<Activity> mCurrentActivity = new WeakReference<>(null);
    private List<NativeModule> mNativeModules = new ArrayList<>();

    public ReactContext(Context base) {
        super(base);
    }

    public CatalystInstance getCatalystInstance() {
        return mCatalystInstance;
    }

    public boolean hasActiveCatalystInstance() {
        return !mCatalystInstance.isDestroyed();
    }

    public void destroy() {
        mCatalystInstance.destroy();
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity.get();
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = new WeakReference<>(activity);
    }

    public void setNativeModules(List<NativeModule> modules) {
        mNativeModules = new ArrayList<>(modules);
    }

    /**
     * The instance's module of that class, or null.
     */
    public <T extends NativeModule> T getNativeModule(Class<T> nativeModuleInterface) {
        for (NativeModule module : mNativeModules) {
            if (nativeModuleInterface.isInstance(module)) {
                return nativeModuleInterface.cast(module);
            }
        }
        return null;
    }

    /**
     * The JS side of a module. With no JS running, calls on it are logged and dropped.
     */
    @SuppressWarnings("unchecked")
    public <T extends JavaScriptModule> T getJSModule(final Class<T> jsInterface) {
        return (T) Proxy.newProxyInstance(jsInterface.getClassLoader(), new Class<?>[]{jsInterface},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(this, args);
                    }
                    Log.i("ReactContext", "no JS engine, dropped " + jsInterface.getSimpleName() + "." + method.getName());
                    return null;
                });
    }

    /**
     * Runs runnable on the JS queue thread.
     */
    public void runOnJSQueueThread(Runnable runnable) {
        synchronized (ReactContext.class) {
            if (sJsQueue == null) {
                HandlerThread thread = new HandlerThread("mqt_js");
                thread.start();
                sJsQueue = new Handler(thread.getLooper());
            }
        }
        sJsQueue.post(runnable);
    }
}
