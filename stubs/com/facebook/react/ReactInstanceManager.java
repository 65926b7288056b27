package com.facebook.react;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSBundleLoaderDelegate;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.uimanager.UIManagerModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for React Native's ReactInstanceManager, which no registry here serves: only the members this project
 * calls. It builds the context and native modules of an instance but has no JS engine, so a page
 * shows its host screen without content.
 */
public class ReactInstanceManager {
    private static final String TAG = "ReactInstanceManager";

    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    private final JSBundleLoader mBundleLoader;
    private final boolean mUseDeveloperSupport;
    private final Map<String, Object> mDynamic = new HashMap<>();
    private final List<String> mLoadedScripts = new ArrayList<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private LifecycleState mLifecycleState;
    private volatile ReactApplicationContext mCurrentReactContext;
    private volatile boolean mHasStartedCreatingInitialContext;

    ReactInstanceManager(ReactInstanceManagerBuilder builder) {
        mApplication = builder.mApplication;
        mPackages = new ArrayList<>(builder.mPackages);
        mBundleLoader = builder.mBundleLoader;
        mUseDeveloperSupport = builder.mUseDeveloperSupport;
        mLifecycleState = builder.mInitialLifecycleState;
        for (ReactPackage reactPackage : mPackages) {
            if (reactPackage instanceof ReactInstanceManagerPackage) {
                ((ReactInstanceManagerPackage) reactPackage).setReactInstanceManager(this);
            }
        }
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    public List<ReactPackage> getPackages() {
        return new ArrayList<>(mPackages);
    }

    public boolean hasStartedCreatingInitialContext() {
        return mHasStartedCreatingInitialContext;
    }

    /**
     * Creates the context and its native modules and hands the bundle loader a delegate that
     * records the scripts; no JS runs. The context is ready on the main thread.
     */
    public void createReactContextInBackground() {
        mHasStartedCreatingInitialContext = true;
        mMainHandler.post(() -> {
            ReactApplicationContext context = new ReactApplicationContext(mApplication);
            List<NativeModule> modules = new ArrayList<>();
            modules.add(new UIManagerModule(context));
            for (ReactPackage reactPackage : mPackages) {
                List<NativeModule> created = reactPackage.createNativeModules(context);
                if (created != null) {
                    modules.addAll(created);
                }
            }
            for (NativeModule module : modules) {
                module.initialize();
            }
            context.setNativeModules(modules);
            if (mBundleLoader != null) {
                mBundleLoader.loadScript(new JSBundleLoaderDelegate() {
                    @Override
                    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) {
                        recordScript(assetURL);
                    }

                    @Override
                    public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
                        recordScript(sourceURL);
                    }
                });
            }
            mCurrentReactContext = context;
        });
    }

    private void recordScript(String url) {
        Log.i(TAG, "script not run (no JS engine): " + url);
        synchronized (mLoadedScripts) {
            mLoadedScripts.add(url);
        }
    }

    /**
     * Loads a further script into the instance; callback runs once it is taken (a fork-only call).
     */
    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, Runnable callback) {
        recordScript(assetURL);
        if (callback != null) {
            mMainHandler.post(callback);
        }
    }

    public void loadScriptFromFile(String fileName, String sourceURL, Runnable callback) {
        recordScript(sourceURL);
        if (callback != null) {
            mMainHandler.post(callback);
        }
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    /**
     * React Native reports the name of the JS executor it runs; this stub always gives "none".
     */
    public String getJsExecutorName() {
        return "none";
    }

    /**
     * Each call builds a new manager whose dialog only logs, where React Native returns the one
     * manager held by the instance and shows a developer menu.
     */
    public DevSupportManager getDevSupportManager() {
        return new DevSupportManager() {
            @Override
            public boolean getDevSupportEnabled() {
                return mUseDeveloperSupport;
            }

            @Override
            public void showDevOptionsDialog() {
                Log.i(TAG, "no developer menu in this stand-in");
            }
        };
    }

    public void showDevOptionsDialog() {
        getDevSupportManager().showDevOptionsDialog();
    }

    public void onHostResume(Activity activity) {
        mLifecycleState = LifecycleState.RESUMED;
        ReactApplicationContext context = mCurrentReactContext;
        if (context != null) {
            context.onHostResume(activity);
        }
    }

    /**
     * Only the state changes: unlike React Native, the context is not told of the pause, so its
     * lifecycle listeners get no onHostPause.
     */
    public void onHostPause(Activity activity) {
        mLifecycleState = LifecycleState.BEFORE_RESUME;
    }

    public void onHostDestroy(Activity activity) {
        mLifecycleState = LifecycleState.BEFORE_CREATE;
        ReactApplicationContext context = mCurrentReactContext;
        // React Native calls the context's onHostDestroy here; this stub never does, and only,
        // when the activity is the current one, resumes the context with no activity.
        if (context != null && context.getCurrentActivity() == activity) {
            context.onHostResume(null);
        }
    }

    public LifecycleState getLifecycleState() {
        return mLifecycleState;
    }

    /**
     * React Native hands the result to the context's activity event listeners; here it is only
     * logged and reaches no module.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " not passed to JS");
    }

    public void destroy() {
        ReactApplicationContext context = mCurrentReactContext;
        mCurrentReactContext = null;
        if (context != null) {
            context.destroy();
        }
    }

    /**
     * Values the fork lets the host attach to an instance.
     */
    public void setDynamic(String key, Object value) {
        synchronized (mDynamic) {
            mDynamic.put(key, value);
        }
    }

    public Object getDynamic(String key) {
        synchronized (mDynamic) {
            return mDynamic.get(key);
        }
    }

    public void clearDynamic() {
        synchronized (mDynamic) {
            mDynamic.clear();
        }
    }
}
