/*
 * Groups static Android helpers: a network check that shows a toast on failure,
 * fragment-transaction execution that logs and contains errors, unwrapping a Context to its
 * Activity, choosing a fragment manager, reading an app signature SHA1, SDK level checks, and
 * finding a WupError in an exception's cause chain. The methods are independent and the class
 * keeps no state.
 */
package com.duowan.biz.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.mtp.utils.Reflect;
import com.dallevex.mtp.utils.SignaturesMsg;
import com.dallevex.mtp.utils.VersionUtil;
import com.dallevex.mtp.hyns.wup.WupError;

import org.jetbrains.annotations.Nullable;

public class AppUtils {

    /**
     * Returns false and shows the given string resource as a toast when no network is available;
     * otherwise returns true with no toast.
     */
    public static boolean checkNetworkAvailable(int noNetWorkTipsResId) {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showResToast(noNetWorkTipsResId);
            return false;
        }
        return true;
    }

    public static void executePendingTransactionsSafely(String tag, FragmentManager fragmentManager) {
        executeTransactionsSafely(tag, fragmentManager, null);
    }

    /**
     * The transaction is not committed here; it only has reordering turned off on API 26 and above
     * before all pending transactions of the manager run. A null manager returns after
     * crashIfDebug.
     */
    public static void executeTransactionsSafely(String tag, FragmentManager fragmentManager, FragmentTransaction fragmentTransaction) {
        if (fragmentManager == null) {
            ArkUtils.crashIfDebug("executePendingTransactionsSafely fragmentManager == null");
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && fragmentTransaction != null) {
                fragmentTransaction.setReorderingAllowed(false);
            }
            fragmentManager.executePendingTransactions();
        } catch (Exception e) {
            KLog.error(tag, e);
            try {
                // After a failure, resets the manager's private mExecutingActions flag by
                // reflection so the failed run does not leave it set for the next execute call; if
                // setting it fails, that is only logged.
                Reflect.on(fragmentManager).set("mExecutingActions", false);
            } catch (Exception exception) {
                KLog.error(tag, "set field value fail", exception);
            }
            ArkUtils.crashIfDebug(e, "executePendingTransactionsSafely");
        }
    }

    @Nullable
    public static Activity getActivity(Context context) {
        Activity activity = null;
        int foreverProtection = 0;
        // Unwraps ContextWrapper base contexts at most 10 times; an Activity inside two wrappers
        // is found on the third pass, while a longer chain, a null or a context that is neither
        // Activity nor wrapper returns null.
        while (true && foreverProtection < 10) {
            foreverProtection ++;
            if (context == null) {
                break;
            }
            if (context instanceof Activity) {
                activity = (Activity) context;
                break;
            } else if (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                context = contextWrapper.getBaseContext();
            } else {
                break;
            }
        }
        return activity;
    }

    public static FragmentManager getFragmentManagerSafely(Fragment fragment) {
        if (fragment == null) {
            ArkUtils.crashIfDebug("getFragmentManagerSafely fragment == null");
            return null;
        }
        FragmentManager fragmentManager = fragment.getFragmentManager();
        // When nested fragments are supported the child manager replaces the parent one, so the
        // result may be either.
        if (VersionUtil.isSupportNestedFragment()) {
            fragmentManager = fragment.getChildFragmentManager();
        }
        return fragmentManager;
    }

    public static String getAppSignatureSHA1(Context context, String packageName) throws PackageManager.NameNotFoundException {
        // Throws NameNotFoundException when no package of that name is installed.
        return SignaturesMsg.signatureSHA1(context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures);
    }

    /**
     * Each of these checks compares the running SDK with a named version constant; the number in
     * the method name is that API level.
     */
    public static boolean isSdkAtLeast9() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public static boolean isSdkAtLeast11() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    public static boolean isSdkAtLeast12() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
    }

    public static boolean isSdkAtLeast19() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isSdkAtLeast21() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * The first WupError in the cause chain of e, or null.
     */
    @Nullable
    public static WupError getWupError(Throwable e) {
        while (e != null) {
            if (e instanceof WupError) {
                return (WupError) e;
            }
            e = e.getCause();
        }
        return null;
    }
}
