/*
 * First-screen activity that loads secondary dex files when needed and then hands off to the
 * splash screen. Before Lollipop, if the preferences file named by the version code lacks a
 * "loaddex" marker, it runs MultiDex.install on a worker thread under a shared lock. It then
 * records the marker, starts SplashActivity and finishes. Otherwise it starts the splash screen
 * straight away. Back presses are ignored.
 */
package com.dallevex.fig.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import androidx.multidex.MultiDex;

import com.dallevex.mtp.utils.ThreadUtils;

public class LoadDexActivity extends Activity {

    /**
     * A zero-length array used only as a monitor; getLock exposes it so other code can serialize
     * MultiDex installation against this activity.
     */
    public static final Byte[] mLock = new Byte[0];
    public static String EXTRA_VERSIONCODE = "extra_versioncode";
    /**
     * Names the SharedPreferences file that holds the marker, so each version code keeps its own
     * marker and a new version starts without one.
     */
    public static int sVersionCode = 3690;


    public final int getVersionCodeFromIntent() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(EXTRA_VERSIONCODE)) {
            // Without the extra, or with it but no intent, the result is 3690.
            return intent.getIntExtra(EXTRA_VERSIONCODE, 3690);
        }
        return 3690;
    }

    public static Byte[] getLock(){
        return mLock;
    }

    public static int getVersionCode(){
        return sVersionCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This must happen before needLoadDexWorkerThread, which reads sVersionCode to choose the
        // preferences file.
        sVersionCode = getVersionCodeFromIntent();
        if (needLoadDexWorkerThread(this)) {
            ThreadUtils.runAsync(new Runnable() {
                @Override
                public void run() {
                    synchronized (getLock()) {
                        MultiDex.install(LoadDexActivity.this);
                    }
                    // commit writes synchronously, so the marker is stored before the splash
                    // screen starts; MODE_MULTI_PROCESS makes it visible to other processes.
                    getSharedPreferences(getVersionCode() + "", MODE_PRIVATE | MODE_MULTI_PROCESS).edit().putString("loaddex", "dexinstalled").commit();
                    startSplashFrom(LoadDexActivity.this);
                    finish();
                }
            });
        }else {
            startSplashActivity();
            finish();
        }
    }

    public final void startSplashActivity() {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(LoadDexActivity.this, "com.duowan.kiwi.simpleactivity.SplashActivity"));
        startActivity(intent);
    }

    public static void startSplashFrom(LoadDexActivity splashActivity) {
        splashActivity.startSplashActivity();
    }

    /**
     * Returns true only below API 21 when the "loaddex" value is empty or missing. For example, on
     * API 19 the first launch returns true, and once "dexinstalled" is stored it returns false. On
     * API 21 and above it always returns false.
     */
    public static boolean needLoadDexWorkerThread(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            boolean dexInstalled = false;
            SharedPreferences sharedPreferences;
            sharedPreferences = context.getSharedPreferences(sVersionCode + "", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
            String flag = sharedPreferences.getString("loaddex", "");
            if (TextUtils.isEmpty(flag)) {
                dexInstalled = true;
            }
            return dexInstalled;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // 第一页,不支持返回
    }
}
