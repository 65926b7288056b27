/*
 * Shows toasts whose views come from pluggable strategies, one at a time, on the main thread. Each
 * show call wraps a strategy class and a ToastInfo in a ToastShowRunnable and posts it through
 * FigLifecycleManager. When it runs, it gets the strategy from the cache or creates it, and
 * cancels any toast still referenced along with that toast's pending delayed cancel. It then
 * builds and shows the new toast and, for short toasts, posts the shared cancel runnable one
 * second later. The current-toast reference and the strategy cache are static state shared by
 * every caller.
 */
package com.dallevex.fig.gamingroom.impl.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;
import com.dallevex.fig.gamingroom.log.FigLogManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ToastUtil {
    /**
     * Held weakly so this helper never keeps a dismissed toast alive; null until the first toast
     * is made, and its referent may be cleared at any time.
     */
    public static WeakReference<Toast> currentToast;
    /**
     * One instance per strategy class, filled lazily by obtainStrategy; a plain HashMap that
     * ToastShowRunnable.run reads and writes from the main thread.
     */
    public static Map<Class<? extends IShowToastStrategy>, IShowToastStrategy<? extends ToastInfo>> strategyCache = new HashMap<>();
    /**
     * A single shared instance, so removeOnMainThread can drop, by identity, the delayed cancel
     * scheduled for an earlier toast.
     */
    public static final Runnable cancelRunnable = new Runnable() {
        @Override
        public void run() {
            cancelToast();
        }
    };

    @SuppressWarnings("all")
    public static IShowToastStrategy getStrategy(Class strategyCls) {
        return obtainStrategy(strategyCls);
    }

    @SuppressWarnings("all")
    public static WeakReference getCurrentToast(){
        return currentToast;
    }

    public static WeakReference setCurrentToast(WeakReference newToast){
        currentToast = newToast;
        return currentToast;
    }

    public static Runnable getCancelRunnable(){
        return cancelRunnable;
    }

    /**
     * Does nothing when no toast has been made yet or the weak referent has been collected; an
     * exception from cancel is logged, not thrown.
     */
    public static void cancelToast(){
        if (currentToast == null){
            return;
        }
        try {
            Toast toast = currentToast.get();
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e){
            FigLogManager.INSTANCE.error("ToastHandler", "cancelToast error ", e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <I extends ToastInfo> IShowToastStrategy<I> obtainStrategy(Class<? extends IShowToastStrategy<I>> strategyCls) {
        IShowToastStrategy<I> strategy = (IShowToastStrategy<I>) strategyCache.get(strategyCls);
        if (strategy != null) {
            return strategy;
        }
        try {
            strategy = strategyCls.newInstance();
            strategyCache.put(strategyCls, strategy);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return strategy;
    }

    /**
     * Resolves the string from the application context and shows it as a short toast.
     */
    public static void showStringResToast(int resId){
        showShortToast(FigLifecycleManager.mContext.getString(resId));
    }

    public static void showToastWithDuration(CharSequence content, boolean longDuration) {
        // TextUtils.isEmpty covers both null and zero-length text, so neither shows a toast.
        if (TextUtils.isEmpty(content)) return;
        showWithDuration(NormalStrategy.class, new ToastInfo(content), longDuration);
    }

    private static <I extends ToastInfo> void showWithDuration(Class<? extends IShowToastStrategy<I>> strategyClass, I info, boolean longDuration) {
        ToastShowRunnable<I, Class<? extends IShowToastStrategy<I>>> runnable = new ToastShowRunnable<>(strategyClass, info);
        runnable.longDuration = longDuration;
        FigLifecycleManager.INSTANCE.runOnMainThread(runnable);
    }

    public static void showShortToast(String content) {
        showToastWithDuration(content, false);
    }

    public static void showLongToast(String content) {
        showToastWithDuration(content, true);
    }

    /**
     * longDuration keeps its default of false here, so these toasts are short and get cancelled
     * after one second.
     */
    public static <I extends ToastInfo> void showWithStrategy(Class<? extends IShowToastStrategy<I>> strategyClass, I info) {
        FigLifecycleManager.INSTANCE.runOnMainThread(new ToastShowRunnable<>(strategyClass, info));
    }

    /**
     * Carries one show request to the main thread; longDuration must be set before the runnable is
     * posted, since run and makeToast read it.
     */
    public static class ToastShowRunnable<I extends ToastInfo, S extends Class<? extends IShowToastStrategy<I>>> implements Runnable {

        public S strategyClass;
        public I info;
        public boolean longDuration;

        public ToastShowRunnable(S strategyClass, I info) {
            this.strategyClass = strategyClass;
            this.info = info;
        }

        public final Toast makeToast(IShowToastStrategy<I> strategy, I info) {
            FigLogManager.INSTANCE.info("ToastHandler", "makeToast " + info.text);
            // The view is inflated from the application context, while the toast itself uses the
            // top activity when there is one.
            View view = strategy.getCustomView(FigLifecycleManager.mContext);
            strategy.fillView(view, info);
            Context context = FigLifecycleManager.INSTANCE.getGStack().topActivity();
            if (context == null) {
                context = FigLifecycleManager.mContext;
            }
            Toast toast = new Toast(context);
            ToastHandler.hook(toast);
            toast.setView(view);
            toast.setGravity(info.gravity, info.xOffset, info.yOffset);
            toast.setDuration(longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            // For a plain TextView, adds 14 pixels between lines with a multiplier of 1.
            if (view instanceof TextView) {
                ((TextView) view).setLineSpacing(14, 1);
            }
            return toast;
        }

        @Override
        public void run() {
            IShowToastStrategy<I> strategy = getStrategy(this.strategyClass);
            if (strategy == null) {
                return;
            }
            // Cancels the previous toast and also removes its pending delayed cancel. Without the
            // removal, a short toast shown at 0 ms followed by another at 600 ms would have the
            // second one cancelled at 1000 ms, only 400 ms after it appeared.
            if (getCurrentToast() != null) {
                cancelToast();
                FigLifecycleManager.INSTANCE.removeOnMainThread(getCancelRunnable());
            }
            Toast toast = makeToast(strategy, this.info);
            // Stored before show, so the next request can still cancel this toast even if show
            // throws.
            setCurrentToast(new WeakReference<>(toast));
            try {
                toast.show();
                // cancel a short toast after one second
                if (!longDuration) {
                    // Long toasts get no delayed cancel and last for Toast.LENGTH_LONG unless a
                    // newer toast cancels them.
                    FigLifecycleManager.INSTANCE.runOnMainThread(getCancelRunnable(), 1000);
                }
            } catch (Exception e) {
                FigLogManager.INSTANCE.error("ToastHandler", "show toast exception ", e);
            }
        }
    }

}
