/*
 * Receives exceptions from native module calls, adds module, entry and type details from the
 * associated HYRNBridge, and forwards them to the IReactExceptionHandler that HYReactIsolation
 * supplies for the bridge's platform key. Before forwarding, it checks the bridge's failure flag.
 * An exception that matches one of two recognized scenes sets that flag and queues the bridge's
 * base and business bundle files for deletion through ReactExceptionHelper. Once the flag is set,
 * later exceptions are only logged. Reports run on the ThreadCenter crash handler.
 */
package com.dallevex.hybrid.react.exception;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.common.JavascriptException;
import com.facebook.react.common.JavascriptSoftException;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.bridge.HYRNBridge;
import com.dallevex.hybrid.react.core.IReactExceptionHandler;
import com.dallevex.hybrid.react.pkg.HYRNAppBundleConfig;
import com.dallevex.hybrid.react.utils.BusiKeyHelper;
import com.dallevex.hybrid.react.utils.ReactStackTraceHelper;
import com.dallevex.hybrid.react.utils.ThreadCenter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ReactNativeExceptionHandler implements NativeModuleCallExceptionHandler {

    public static final String TAG = "ReactNativeExceptionHandler";

    /**
     * Held weakly so the handler does not keep the bridge reachable; every reader must handle
     * get() returning null.
     */
    @NonNull
    public final WeakReference<Object> mExtraRef;

    public IReactExceptionHandler mHandler;

    public ReactNativeExceptionHandler(Object extra) {
        mExtraRef = new WeakReference<>(extra);
    }

    /**
     * First scene: CatalystInstanceImpl.onNativeException appears in the calling stack that
     * ReactStackTraceHelper returns. A match marks the bridge failed.
     */
    private boolean doProcessErrorScene1(@NonNull HYRNBridge bridge) {

        StackTraceElement[] stacks = ReactStackTraceHelper.getCallingStack();
        if (stacks == null) {
            return false;
        }

        for (StackTraceElement ele : stacks) {
            if (ele == null) {
                continue;
            }
            String clzName = ele.getClassName();
            String methodName = ele.getMethodName();

            if ("com.facebook.react.bridge.CatalystInstanceImpl".equals(clzName)
                    && "onNativeException".equals(methodName)) {
                tryClearBundleWhenGotException(bridge, "CatalystInstanceImpl");
                return true;
            }
        }

        return false;
    }

    /**
     * Second scene: a JavascriptException or JavascriptSoftException whose message is exactly one
     * of the two AppRegistry texts below. Any other text or exception type is left alone.
     */
    private boolean doProcessErrorScene2(@NonNull HYRNBridge bridge, Exception e) {

        if (!(e instanceof JavascriptException || e instanceof JavascriptSoftException)) {
            return false;
        }

        final String msg = e.getMessage();

        if ("Invariant Violation: Module AppRegistry is not a registered callable module (calling runApplication)"
                .equals(msg)
                || "Invariant Violation: Module AppRegistry is not a registered callable module (calling unmountApplicationComponentAtRootTag)"
                        .equals(msg)) {

            tryClearBundleWhenGotException(bridge, "InvariantViolation");
            return true;
        }

        return false;
    }

    /**
     * Resolves the handler only once and keeps it. The platform key comes from BusiKeyHelper, and
     * parseBusiKey throws IllegalStateException when the referent is not a HYRNBridge or has been
     * collected, so handleException then throws before reporting.
     */
    private void ensureIsolationHandler() {
        if (mHandler == null && mExtraRef != null) {
            final String platformKey = parseBusiKey(mExtraRef.get());
            mHandler = HYReactIsolation.getImpl(platformKey).getExceptionHandler();
        }
    }

    /**
     * Routes by exception type, checking the soft type first. Every exception is logged, and the
     * report is skipped while no handler has been resolved.
     */
    private void handleError(Exception e, Map<String, String> extra, Map<String, Object> innerExtra) {
        if (e instanceof JavascriptSoftException) {
            printError(e);
            if (mHandler != null) {
                mHandler.soft((JavascriptSoftException) e, extra, innerExtra);
            }
        } else if (e instanceof JavascriptException) {
            printError(e);
            if (mHandler != null) {
                mHandler.fatal((JavascriptException) e, extra,innerExtra);
            }
        } else {
            printError(e);
            if (mHandler != null) {
                mHandler.unknown(e, extra, innerExtra);
            }
        }
    }

    /**
     * Returns true only when an earlier exception already set the flag. When this call sets it
     * through a scene, it still returns false, so the triggering exception is reported normally
     * and only later ones are suppressed.
     */
    private boolean isBridgeFailure(Exception e) {
        if (mExtraRef != null) {
            Object extra = mExtraRef.get();
            if (extra instanceof HYRNBridge) {
                HYRNBridge bridge = ((HYRNBridge) extra);
                if (bridge.mIsApplicationScriptHasFailure) {
                    return true;
                }

                // 用于特殊情况特殊处理
                doProcessErrorScene1(bridge);
                doProcessErrorScene2(bridge, e);

            }
        }
        return false;
    }

    private String parseBusiKey(Object extra) {
        if (extra instanceof HYRNBridge) {
            return BusiKeyHelper.getKey((HYRNBridge) extra);
        }
        throw new IllegalStateException("parse busi name failed");
    }

    /**
     * Returns null when the bridge is gone or has no business config; otherwise a map that holds
     * "module" and "entry" only for non-null values.
     */
    private @Nullable Map<String, String> parseExtra() {
        if (mExtraRef != null) {
            Object extra = mExtraRef.get();
            if (extra instanceof HYRNBridge) {
                HYRNBridge bridge = ((HYRNBridge) extra);
                HYRNAppBundleConfig busiConfig = bridge.mBusiConfig;
                if (busiConfig != null) {
                    Map<String, String> extras = new HashMap<>();
                    String moduleName = busiConfig.moduleName;
                    if (moduleName != null) {
                        extras.put("module", moduleName);
                    }
                    String entry = busiConfig.entry;
                    if (entry != null) {
                        extras.put("entry", entry);
                    }
                    return extras;
                }
            }
        }
        return null;
    }

    /**
     * Stores the bridge type under "_type"; returns null when the referent is not a bridge.
     */
    private Map<String, Object> parseInnerExtra() {
        if (mExtraRef != null) {
            Object extra = mExtraRef.get();
            if (extra instanceof HYRNBridge) {
                Map<String, Object> extras = new HashMap<>();
                HYRNBridge bridge = (HYRNBridge) extra;
                extras.put("_type", bridge.type);
                return extras;
            }
        }
        return null;
    }

    private void printError(@NonNull Exception e) {
        printError(null, e);
    }

    /**
     * JavaScript exceptions are logged through their string form and native ones with the full
     * stack trace; a null prefix is logged as empty.
     */
    private void printError(String prefix, Exception e) {
        if (e == null) {
            return;
        }

        if (e instanceof JavascriptSoftException) {
            ReactLog.error(TAG, "%sRNCrash-JavaSoftScript\n%s", (prefix == null ? "" : prefix), e);
        } else if (e instanceof JavascriptException) {
            ReactLog.error(TAG, "%sRNCrash-JavaScript\n%s", (prefix == null ? "" : prefix), e);
        } else {
            ReactLog.error(TAG, "%sRNCrash-Native\n%s", (prefix == null ? "" : prefix), Log.getStackTraceString(e));
        }
    }

    /**
     * Sets the failure flag before queuing, so any exception that arrives next is treated as
     * non-essential. Both bundle files are queued on the post thread and a sweep is posted after
     * them; the sweep deletes only files that no platform key still tracks.
     */
    private void tryClearBundleWhenGotException(@NonNull HYRNBridge bridge, @NonNull String tag) {
        bridge.mIsApplicationScriptHasFailure = true;
        // 出现异常时先屏蔽该文件
        final HYRNAppBundleConfig reactBase = bridge.mBaseConfig;
        if (reactBase != null && reactBase.filePath != null) {
            ReactLog.info(TAG, "tryCleanQueue-%s %s", tag, reactBase.filePath);
            ReactExceptionHelper.offerQueueAsync(reactBase.filePath);
        }
        final HYRNAppBundleConfig reactBusi = bridge.mBusiConfig;
        if (reactBusi != null && reactBusi.filePath != null) {
            ReactLog.info(TAG, "tryCleanQueue-%s %s", tag, reactBusi.filePath);
            ReactExceptionHelper.offerQueueAsync(reactBusi.filePath);
        }
        ReactExceptionHelper.tryClearOnceAsync();
    }

    /**
     * The extras are built here, before posting, so the crash-handler task uses maps captured when
     * the exception arrived.
     */
    @Override
    public void handleException(Exception e) {
        ensureIsolationHandler();
        final Map<String, String> extra = parseExtra();
        final Map<String, Object> innerExtra = parseInnerExtra();

        if (isBridgeFailure(e)) {
            printError("[NotEssential]", e);
            return;
        }

        ThreadCenter.crashHandler().post(() -> handleError(e, extra, innerExtra));
    }

}
