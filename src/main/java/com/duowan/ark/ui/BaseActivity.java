/*
 * Base AppCompatActivity that ties an ActivityHelper and a LifeCycleManager to the Android
 * lifecycle. onCreate sets the annotated layout through the helper and gives the manager its
 * message lifecycle value, and each later callback reaches the manager after the framework's own
 * handling. A saved-state flag lets back presses and fragment code avoid work after
 * onSaveInstanceState. Launch methods catch failures, and result launches are posted to the UI
 * thread when called off it. Optional config-change and destroy callbacks are cleared on destroy,
 * and two static fields set a window brightness on each resume.
 */
package com.duowan.ark.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ui.annotation.IAActivity;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.system.HardwareAcceleratedUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BaseActivity extends AppCompatActivity implements LifeCycleHolder {

    public static final String TAG = "BaseActivity";

    /**
     * Both are built during field initialization, before onCreate, with this activity as host. The
     * helper casts back to BaseActivity to read getContentViewId.
     */
    public ActivityHelper mHelper = new ActivityHelper(this);
    public LifeCycleManager mLifeCycleManager = new LifeCycleManager(this);

    /**
     * Single listener slot, so setting a new one replaces any previous callback. It is invoked
     * before super.onConfigurationChanged and nulled in onDestroy.
     */
    public OnConfigChangeCallback mOnConfigChangeCallback;

    public interface OnConfigChangeCallback {
        void onConfigurationChanged2(Configuration newConfig);
    }

    /**
     * Runs at the start of onDestroy and is then set to null, so it fires at most once per destroy
     * and is not held afterwards.
     */
    public OnDestroyCallback mOnDestroyCallback;

    public interface OnDestroyCallback {
        void onDestroy();
    }

    public void setOnDestroyCallback(OnDestroyCallback onDestroyCallback) {
        mOnDestroyCallback = onDestroyCallback;
    }

    public void clearOnDestroyCallback() {
        mOnDestroyCallback = null;
    }

    public void setOnConfigChangeCallback(OnConfigChangeCallback callback) {
        mOnConfigChangeCallback = callback;
    }

    public void clearOnConfigChangeCallback() {
        mOnConfigChangeCallback = null;
    }

    /**
     * Layout resource from the subclass's IAActivity annotation, or 0 when the annotation is
     * absent. ActivityHelper skips setContentView on 0.
     */
    public int getContentViewId() {
        IAActivity iaActivity = this.getClass().getAnnotation(IAActivity.class);
        if (iaActivity != null) {
            return iaActivity.value();
        }
        return 0;
    }

    public boolean canBack() {
        return true;
    }

    @Override
    public LifeCycleManager getLifeCycleManager() {
        return mLifeCycleManager;
    }

    /**
     * The returned number is passed unchanged to LifeCycleManager.setMessageLifeCycle in onCreate.
     * Subclasses override it to supply another value.
     */
    public int getMessageLifeCycle() {
        return 2;
    }

    public boolean isActivityCreated() {
        return mLifeCycleManager.isCreated();
    }

    public boolean isActivityStarted() {
        return mLifeCycleManager.isStarted();
    }

    public boolean isActivityPaused() {
        return mLifeCycleManager.isPaused();
    }

    public boolean isActivityResumed() {
        return mLifeCycleManager.isResumed();
    }

    /**
     * On API 17 and later the framework's isDestroyed answers. Older versions fall back to the
     * state kept by the manager, which onDestroy notifies only after super.onDestroy.
     */
    public boolean isActivityDestroyed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyed();
        } else {
            return mLifeCycleManager.isDestroyed();
        }
    }

    public boolean isActivityStopped() {
        return mLifeCycleManager.isStopped();
    }

    /**
     * True from onSaveInstanceState until the next onResume or onRestoreInstanceState.
     * BaseDialogFragment.shouldExecuteFragmentActions reads it to refuse fragment actions in that
     * window.
     */
    public boolean hasStateSaved() {
        return mHasStateSaved;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mLifeCycleManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Once state is saved, the default back handling may pop fragment transactions and hit
        // state-loss errors, so the activity is simply finished instead.
        if (!mHasStateSaved) {
            super.onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // On API 24 and later the resources' Configuration object is overwritten in place with the
        // new values, before the callback and the superclass see the change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Configuration configuration = getResources().getConfiguration();
            configuration.setTo(newConfig);
        }

        if (mOnConfigChangeCallback != null) {
            mOnConfigChangeCallback.onConfigurationChanged2(newConfig);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, ahead of any content view being set.
        HardwareAcceleratedUtils.enableWindowAccelerateIfNeed(this);
        super.onCreate(savedInstanceState);
        // Order matters here. The helper sets the content view only after super.onCreate, and the
        // manager receives its message lifecycle value before its own onCreate runs.
        mHelper.onActivityCreate(savedInstanceState);
        mLifeCycleManager.setMessageLifeCycle(getMessageLifeCycle());
        mLifeCycleManager.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The ArkUtils registration is removed before any callback or teardown. The destroy
        // callback then runs once, both listener fields are cleared, and the manager is told last,
        // after super.onDestroy.
        ArkUtils.unregister(this);
        if (mOnDestroyCallback != null) {
            mOnDestroyCallback.onDestroy();
            mOnDestroyCallback = null;
        }
        if (mOnConfigChangeCallback != null) {
            mOnConfigChangeCallback = null;
        }
        super.onDestroy();
        mLifeCycleManager.onDestroy();
    }

    @Override
    @SensorsDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        // The helper gets the first chance at the item. super.onOptionsItemSelected runs only when
        // the helper returns false, as it does for any item other than home.
        final boolean result = mHelper.onMenuItemSelected(item) || super.onOptionsItemSelected(item);
        SensorsDataAutoTrackHelper.trackMenuItem(this, item);
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        mLifeCycleManager.onPause();
        // The manager's own state update comes before dispatchPause, and onResume uses the same
        // pairing.
        mLifeCycleManager.dispatchPause();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
    }

    /**
     * Set true in onSaveInstanceState and reset in onResume and onRestoreInstanceState. It is
     * public, so other code can read or write it directly.
     */
    public boolean mHasStateSaved = false;

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        mHasStateSaved = false;
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the shared static brightness each time any BaseActivity resumes, as long as the
        // switch is on and the value is not -1. For example, sMarkChannelBrightness = 0.5f sets
        // this window to half brightness.
        if (sBrightnessDynamicSwitch && sMarkChannelBrightness != -1) {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.screenBrightness = sMarkChannelBrightness;
                window.setAttributes(attributes);
            }
        }
        // Cleared before the manager's resume dispatch, so anything it calls sees hasStateSaved()
        // as false.
        mHasStateSaved = false;
        mLifeCycleManager.onResume();
        mLifeCycleManager.dispatchResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        mHasStateSaved = true;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifeCycleManager.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLifeCycleManager.onStop();
    }

    /**
     * Any launch failure, including no matching activity, is logged and not rethrown.
     */
    @Override
    public void startActivity(final Intent intent) {
        try {
            super.startActivity(intent);
        } catch (Exception e) {
            KLog.error(TAG, "startActivity fail intent: %s ", intent);
            KLog.error(TAG, "startActivity fail due to :", e);
        }
    }

    @Override
    public void startActivityForResult(final Intent intent, final int requestCode) {
        // Off the main thread the launch is posted with runOnUiThread, and this call returns
        // before the activity is started.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KLog.warn(TAG, "startActivityForResult called in background thread");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startActivityForResultSafely(intent, requestCode);
                }
            });
            return;
        }
        startActivityForResultSafely(intent, requestCode);
    }

    /**
     * On failure it logs the intent and exception. It drops ActivityNotFoundException for
     * BROWSABLE intents, such as a link with no app to open it, and passes any other exception to
     * ArkUtils.crashIfDebug.
     */
    public void startActivityForResultSafely(Intent intent, int requestCode) {
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            KLog.error(TAG, "startActivityForResult fail intent: %s ", intent);
            KLog.error(TAG, "startActivityForResult fail due to :", e);

            // A missing handler for a browsable intent is ignored
            if (e instanceof ActivityNotFoundException) {
                if (intent != null && intent.hasCategory("android.intent.category.BROWSABLE")) {
                    return;
                }
            }
            ArkUtils.crashIfDebug(e, "");
        }
    }

    /**
     * Calls the framework startActivity directly, skipping the try/catch in startActivity, so
     * failures reach the caller.
     */
    public void startActivityUnsafe(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void startActivityForResult(final Intent intent, final int requestCode, final Bundle options) {
        // Same main-thread redirection as the two-argument overload, carrying the options bundle
        // through to the launch.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KLog.warn(TAG, "startActivityForResult called in background thread");
            runOnUiThread(new Runnable() {
                public void run() {
                    startActivityForResultSafely(intent, requestCode, options);
                }
            });
            return;
        }
        startActivityForResultSafely(intent, requestCode, options);
    }

    @SuppressLint({"RestrictedApi"})
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void startActivityForResultSafely(Intent intent, int requestCode, Bundle options) {
        try {
            super.startActivityForResult(intent, requestCode, options);
        } catch (Exception e) {
            KLog.error(TAG, "startActivityForResult fail intent: %s ", intent);
            KLog.error(TAG, "startActivityForResult fail due to :", e);

            // A missing handler for a browsable intent is ignored
            if (e instanceof ActivityNotFoundException) {
                if (intent != null && intent.hasCategory("android.intent.category.BROWSABLE")) {
                    return;
                }
            }

            ArkUtils.crashIfDebug(e, "");
        }
    }

    public int getUploadResultViewMarginTop() {
        return 0;
    }

    /**
     * 是否在 onResume 时应用 sMarkChannelBrightness
     */
    public static boolean sBrightnessDynamicSwitch = true;

    /**
     * 窗口亮度，-1.0f 表示不修改
     */
    public static float sMarkChannelBrightness = -1f;
}
