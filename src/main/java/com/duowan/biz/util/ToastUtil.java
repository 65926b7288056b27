/*
 * Shows custom-view toasts on the main thread, one at a time. postToast wraps a strategy class and
 * a ToastInfo in a ToastShowRunnable. On the main thread that runnable fetches a cached strategy
 * instance, cancels any toast still tracked along with its pending cancel task, builds the new
 * Toast from the strategy's view, records it in currentToast, shows it and schedules
 * cancelToastTask for 3000 ms later. The show* helpers turn strings or resource ids into a plain
 * ToastInfo for NormalStrategy and drop empty text. Strategy instances and the current toast are
 * static state shared by every caller.
 */
package com.duowan.biz.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.toastinfo.ToastInfo;
import com.duowan.biz.util.toaststrategy.IShowToastStrategy;
import com.duowan.biz.util.toaststrategy.NormalStrategy;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ToastUtil {

    /**
     * Holds one strategy instance per strategy class, created on first use by obtainStrategy and
     * reused for every later toast of that class.
     */
    public static Map<Class<? extends IShowToastStrategy>, IShowToastStrategy<? extends ToastInfo>> strategyCache = new HashMap<>();
    /**
     * Held weakly so this static field never keeps a finished toast alive; cancelToast treats a
     * cleared reference as nothing to cancel.
     */
    public static WeakReference<Toast> currentToast;

    /**
     * Raw-typed entry point to obtainStrategy; it returns null when the class cannot be
     * instantiated.
     */
    public static IShowToastStrategy getStrategy(Class clazz) {
        return obtainStrategy(clazz);
    }

    public static WeakReference getCurrentToast() {
        return currentToast;
    }

    public static WeakReference setCurrentToast(WeakReference currentToast) {
        ToastUtil.currentToast = currentToast;

        return currentToast;
    }

    /**
     * Returns the same Runnable instance every time, which is what lets ToastShowRunnable remove a
     * pending delayed cancel with removeCallbacks.
     */
    public static Runnable getCancelToastTask() {
        return cancelToastTask;
    }

    /**
     * 取消当前Toast
     */
    public static void cancelToast() {
        // Nothing has been shown yet, so there is nothing to cancel.
        if (currentToast == null)
            return;

        try {
            Toast t = currentToast.get();
            if (t != null) {
                t.cancel();
            }
        } catch (Exception e) {
            // Cancel failures are passed to ArkUtils.crashIfDebug instead of propagating to the
            // caller.
            ArkUtils.crashIfDebug(e, "cancelToast error");
        }
    }

    //取消当前Toast
    public static final Runnable cancelToastTask = new Runnable() {
        @Override
        public void run() {
            cancelToast();
        }
    };

    public static <I extends ToastInfo>IShowToastStrategy<I> obtainStrategy(Class<? extends IShowToastStrategy<I>> clazz) {
        IShowToastStrategy<I> res = (IShowToastStrategy<I>)strategyCache.get(clazz);
        if (res != null) {
            return res;
        }
        try {
            // Class.newInstance needs an accessible no-argument constructor. If it fails, the
            // stack trace is printed, null is returned and nothing is cached, so the next call
            // tries again.
            res = clazz.newInstance();
            strategyCache.put(clazz, res);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return res;
    }

    public static void showResToast(int r) {
        showShortToast(BaseApp.gContext.getString(r));
    }

    public static void showResToastWithFlag(int r, boolean crash) {
        showToast(BaseApp.gContext.getString(r), crash);
    }

    public static void showToast(CharSequence content, boolean crash) {
        // Null or empty content shows nothing.
        if (TextUtils.isEmpty(content))
            return;
        // Every text toast goes through NormalStrategy with a ToastInfo built from the content
        // alone.
        postToast(NormalStrategy.class, new ToastInfo(content));
    }

    public static void showShortToast(final String message) {
        showToast(message, false);
    }

    public static void showLongResToast(int r) {
        showResToastWithFlag(r, true);
    }

    public static void showLongToast(final String message) {
        showToast(message, true);
    }

    public static void showToast(int r) {
        showResToast(r);
    }

    public static void showSilentToast(final String message) {
        showToast(message, false);
    }

    public static void showSilentToastResId(int r) {
        showSilentToast(BaseApp.gContext.getString(r));
    }

    public static void showDebugToast(final String message) {
        // The message is shown only in debuggable builds and dropped otherwise.
        if (ArkValue.debuggable()) {
            showShortToast(message);
        }
    }

    public static class ToastShowRunnable<I extends ToastInfo, S extends Class<? extends IShowToastStrategy<I>>> implements Runnable {
        public S strategyClass;
        public I toastInfo;

        public ToastShowRunnable(S strategyClass, I toastInfo) {
            this.strategyClass = strategyClass;
            this.toastInfo = toastInfo;
        }

        /**
         * The strategy supplies a view and fills it from toastInfo; the toast then takes that view
         * plus the gravity and offsets carried by toastInfo.
         */
        public final Toast makeToast(IShowToastStrategy<I> strategy, I toastInfo) {
            KLog.info("ToastHandler", "makeToast " + toastInfo.content);
            View layout = strategy.getCustomView(BaseApp.gContext);
            strategy.fillView(layout, toastInfo);
            Toast result = new Toast(BaseApp.gContext);
            ToastHandler.hookToast(result);
            result.setView(layout);
            result.setGravity(toastInfo.gravity, toastInfo.offsetX, toastInfo.offsetY);
            // The duration is long, but run() cancels the toast itself after 3000 ms.
            result.setDuration(Toast.LENGTH_LONG);
            if (layout instanceof TextView) {
                ((TextView)layout).setLineSpacing(14.0f, 1.0f);
            }
            return result;
        }

        @Override
        public void run() {
            // Null here means obtainStrategy could not create the strategy, so the toast is
            // skipped.
            IShowToastStrategy<I> strategy = (IShowToastStrategy<I>) getStrategy(strategyClass);
            if (strategy == null) {
                return;
            }
            // Removing the old delayed cancel matters because, if left in place, it would fire
            // during the new toast and hide it before its 3000 ms are up.
            if (getCurrentToast() != null) {
                // 先取消正在显示的 toast 及其延时取消任务
                cancelToast();
                BaseApp.gMainHandler.removeCallbacks(getCancelToastTask());
            }
            Toast toast = makeToast(strategy, toastInfo);
            // Recorded before show() so a later toast or cancelToast can still reach this one even
            // if show() throws.
            setCurrentToast(new WeakReference<>(toast));
            try {
                toast.show();
                // Starts the 3000 ms window, after which cancelToastTask cancels whatever toast is
                // current at that moment.
                BaseApp.runOnMainThreadDelayed(getCancelToastTask(), 3000L);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(e, "show toast exception");
            }
        }
    }


    public static <I extends ToastInfo> void postToast(Class<? extends IShowToastStrategy<I>> strategyClass, I toastInfo) {
        // Building and showing happen inside the runnable handed to BaseApp.runOnMainThread, not
        // on the caller's stack.
        BaseApp.runOnMainThread(new ToastShowRunnable<I, Class<? extends IShowToastStrategy<I>>>(strategyClass, toastInfo));
    }
}
