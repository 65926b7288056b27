package com.duowan.ark.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.def.ArkEvent;
import com.tencent.tinker.entry.ApplicationLike;

/**
 * The application delegate the app's own application class extends. The hot-fix loader creates it
 * with the running Application, which becomes {@link #gContext}; from onCreate on it keeps
 * {@link #gStack} in step with the activity lifecycle and posts {@link AppForeGround} when the
 * app comes to the front or leaves it.
 */
public class BaseApp extends ApplicationLike implements Application.ActivityLifecycleCallbacks {
    public static Application gContext;
    public static final ActivityStack gStack = new ActivityStack();
    public static final Handler gMainHandler = new Handler(Looper.getMainLooper());
    /** Work that start-up and modules push off the main thread. */
    public static final Handler gStartupHandler;

    static {
        HandlerThread thread = new HandlerThread("BaseApp-startup");
        thread.start();
        gStartupHandler = new Handler(thread.getLooper());
    }

    private static int sStartedCount;
    private boolean mCallbackRegistered;

    public BaseApp(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                   long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime,
                applicationStartMillisTime, tinkerResultIntent);
        gContext = application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallback();
        ArkUtils.send(new ArkEvent.AppLaunched());
    }

    /**
     * Starts following the activity lifecycle; later calls change nothing.
     */
    public void registerActivityLifecycleCallback() {
        if (!mCallbackRegistered) {
            mCallbackRegistered = true;
            getApplication().registerActivityLifecycleCallbacks(this);
        }
    }

    public static boolean isForeGround() {
        return sStartedCount > 0;
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            gMainHandler.post(runnable);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        gMainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeRunOnMainThread(Runnable runnable) {
        gMainHandler.removeCallbacks(runnable);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        gStack.add(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (sStartedCount++ == 0) {
            ArkUtils.send(new AppForeGround(true));
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        gStack.setResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (gStack.getResumedActivity() == activity) {
            gStack.setResumed(null);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (sStartedCount > 0 && --sStartedCount == 0) {
            ArkUtils.send(new AppForeGround(false));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        gStack.remove(activity);
    }

    /**
     * Posted when the first activity starts (the app comes to the front) and when the last one
     * stops (it goes to the back).
     */
    public static class AppForeGround {
        public final boolean isForeGround;

        public AppForeGround(boolean isForeGround) {
            this.isForeGround = isForeGround;
        }

        @Override
        public String toString() {
            return "AppForeGround{" + isForeGround + '}';
        }
    }
}
