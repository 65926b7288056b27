/*
 * Static entry points that build a web fragment for a url or an HTML string and open it in a web
 * activity. Each fragment is built from a configurable class, with the url or HTML added to its
 * arguments. It is then stored in HYWebMapManager under a System.nanoTime key, and that key
 * travels in the intent as the long extra hyWebFragment. The activity, fragment and web view
 * classes come from OAKWebSdk, with HYWebActivity and HYWebFragment as defaults for the first two.
 */
package com.dallevex.hybrid.webview.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.activity.HYWebActivity;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.hybrid.webview.utils.WebLog;

import java.lang.reflect.Constructor;
import java.util.Map;

public class HYWebRouter {
    private static final String TAG = "HYWebRouter";

    private HYWebRouter() {
    }

    public static boolean openUrl(Context context, String url) {
        return openUrl(context, url, null);
    }

    public static boolean openUrl(Context context, String url, Bundle extras) {
        // The cast picks the Bundle-params overload; a bare null would match both the Bundle and
        // the Map versions and not compile.
        return openUrl(context, url, extras, (Bundle) null);
    }

    public static boolean openUrl(Context context, String url, Bundle extras, Bundle params) {
        // A null context or an empty url is refused before anything is built or stored.
        if (context == null) {
            WebLog.error(TAG, "[openUrl] context cannot be null!");
            return false;
        }
        if (TextUtils.isEmpty(url)) {
            WebLog.error(TAG, "[openUrl] url cannot be empty");
            return false;
        }
        Intent intent = createIntent(context);
        HYWebFragment webFragment = createFragmentWithUrl(url, extras, params);
        // If two calls got the same value, the later fragment would replace the earlier one in the
        // map.
        long fragmentKey = System.nanoTime();
        HYWebMapManager.getInstance().addFragment(fragmentKey, webFragment);
        intent.putExtra("hyWebFragment", fragmentKey);
        startActivity(context, intent);
        // True means the intent was issued; a failure inside startActivity is caught there and not
        // reflected here.
        return true;
    }

    /**
     * The map becomes the router params: each non-null value is stored as its text.
     */
    public static boolean openUrl(Context context, String url, Bundle extras, Map<String, Object> params) {
        Bundle routerParams = new Bundle();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    routerParams.putString(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        // Example: a map of id to 42 and name to null gives a Bundle holding only id, as the text
        // 42.
        return openUrl(context, url, extras, routerParams);
    }

    public static HYWebFragment createFragmentWithUrl(String url) {
        return createFragmentWithUrl(url, null);
    }

    public static HYWebFragment createFragmentWithUrl(String url, Bundle extras) {
        return createFragmentWithUrl(url, extras, null);
    }

    public static HYWebFragment createFragmentWithUrl(String url, Bundle extras, Bundle params) {
        if (extras == null) {
            extras = new Bundle();
        }
        // The caller's Bundle is changed in place, so an existing url entry in it is overwritten.
        extras.putString("url", url);
        return createFragmentWithParams(extras, params);
    }

    public static boolean openHtmlString(Context context, String htmlString) {
        return openHtmlString(context, htmlString, null);
    }

    public static boolean openHtmlString(Context context, String html, Bundle extras) {
        return openHtmlString(context, html, extras, null);
    }

    public static boolean openHtmlString(Context context, String html, Bundle extras, Bundle params) {
        Intent intent = createIntent(context);
        HYWebFragment webFragment = createFragmentWithHtmlString(html, extras, params);
        long fragmentKey = System.nanoTime();
        HYWebMapManager.getInstance().addFragment(fragmentKey, webFragment);
        intent.putExtra("hyWebFragment", fragmentKey);
        startActivity(context, intent);
        return true;
    }

    public static HYWebFragment createFragmentWithHtmlString(String htmlString) {
        return createFragmentWithHtmlString(htmlString, null);
    }

    public static HYWebFragment createFragmentWithHtmlString(String htmlString, Bundle extras) {
        return createFragmentWithHtmlString(htmlString, extras, null);
    }

    public static HYWebFragment createFragmentWithHtmlString(String htmlString, Bundle extras, Bundle params) {
        if (extras == null) {
            extras = new Bundle();
        }
        // Works as for urls, but under the key htmlString; the caller's Bundle gets the entry too.
        extras.putString("htmlString", htmlString);
        return createFragmentWithParams(extras, params);
    }

    private static HYWebFragment createFragmentWithParams(Bundle extras, Bundle params) {
        Class<? extends HYWebFragment> clazz = OAKWebSdk.getFragmentClass();
        clazz = null == clazz ? HYWebFragment.class : clazz;
        try {
            // newInstance needs a public no-argument constructor; on any failure here the error is
            // logged and callers get null.
            HYWebFragment webFragment = clazz.newInstance();
            webFragment.setArguments(extras);
            // Router params are never null on the fragment; a missing Bundle becomes an empty one.
            webFragment.setRouterParams(null == params ? new Bundle() : params);
            return webFragment;
        } catch (Exception e) {
            WebLog.error(TAG, "createFragmentWithParams", e);
        }
        return null;
    }

    public static HYWebView createWebView(Context context) {
        Class<? extends HYWebView> clazz = OAKWebSdk.getWebViewClass();
        try {
            // The class must have a public constructor taking a Context; a null class, a missing
            // constructor or a failing constructor all end in the catch and give null.
            Constructor<? extends HYWebView> constructor = clazz.getConstructor(Context.class);
            return constructor.newInstance(context);
        } catch (Exception e) {
            WebLog.error(TAG, "createWebView", e);
        }
        return null;
    }

    private static Intent createIntent(Context context) {
        Class<HYWebActivity> defaultActivityClazz = HYWebActivity.class;
        Class<? extends Activity> clazz = OAKWebSdk.getActivityClass() != null ? OAKWebSdk.getActivityClass() : defaultActivityClazz;
        return new Intent(context, clazz);
    }

    private static synchronized void startActivity(@NonNull Context context, Intent intent) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, so only
        // that branch adds it.
        if (context instanceof Activity) {
            try {
                context.startActivity(intent);
            } catch (Exception e) {
                // Exceptions go to ArkUtils.crashIfDebug instead of reaching the caller.
                ArkUtils.crashIfDebug(e, "catch startActivity exception by plugin", null);
            }
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            try {
                context.startActivity(intent);
            } catch (Exception e) {
                ArkUtils.crashIfDebug(e, "catch startActivity exception by plugin", null);
            }
        }
    }
}
