/*
 * A process-wide singleton that writes or clears cookies in the com.tencent.smtt.sdk
 * CookieManager, persists the change, then asks each registered web view that is still alive to
 * refresh. Web views are held through weak references, so registering one does not keep it from
 * being collected. A view only gets refreshed if it was registered before the cookie change.
 */
package com.dallevex.hybrid.webview.cookie;

import android.os.Build;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.dallevex.mtp.utils.FP;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HYWebCookieManager {

    private static final String TAG = "HYWebCookieManager";

    /**
     * Volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile HYWebCookieManager sInstance;

    private final List<WeakReference<IHYWebView>> mWebRefs;

    private HYWebCookieManager() {
        // The copy-on-write list lets unregister remove entries while looping and lets
        // notification iterate a snapshot while other threads register.
        mWebRefs = new CopyOnWriteArrayList<>();
    }

    public static HYWebCookieManager getInstance() {
        if (sInstance == null) {
            synchronized (HYWebCookieManager.class) {
                if (sInstance == null) {
                    sInstance = new HYWebCookieManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Registering the same view twice adds two entries, so it refreshes twice per change;
     * unregister removes every matching entry.
     */
    public void register(IHYWebView webView) {
        if (webView != null) {
            WeakReference<IHYWebView> weakReference = new WeakReference<>(webView);
            mWebRefs.add(weakReference);
        }
    }

    public void unregister(IHYWebView webView) {
        if (webView != null) {
            for (WeakReference<IHYWebView> weakReference : mWebRefs) {
                // Matches by identity; entries whose view was collected stay in the list and are
                // skipped during notification.
                if (weakReference != null && weakReference.get() == webView) {
                    mWebRefs.remove(weakReference);
                }
            }
        }
    }

    public synchronized void setCookie(String url, String cookie) {
        setCookies(url, Collections.singletonList(cookie));
    }

    public synchronized void setCookies(String url, List<String> cookies) {
        // When either input is empty, nothing is written and no view refreshes.
        if (FP.empty(url) || FP.empty(cookies)) {
            return;
        }

        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            for (String cookie : cookies) {
                cookieManager.setCookie(url, cookie);
            }
            // From API 21 flush persists cookies; older versions sync through CookieSyncManager
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
            // Reached only if every write and the persist step succeeded; an exception skips the
            // refresh and is only logged.
            notifyCookieChanged();
        } catch (Exception e) {
            WebLog.error(TAG, "[setCookie] exception caught: %s", e);
        }
    }

    private void notifyCookieChanged() {
        if (FP.empty(mWebRefs)) {
            return;
        }

        for (WeakReference<IHYWebView> weakReference : mWebRefs) {
            if (weakReference == null) {
                continue;
            }

            IHYWebView webView = weakReference.get();
            if (webView != null) {
                // Refresh runs on the calling thread.
                webView.refresh();
            }
        }
    }

    /**
     * 清除cookie
     * */
    public void clearCookies() {
        // Follows the same persist-then-refresh path as setCookies, after removing all cookies.
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cookieManager.flush();
            } else {
                CookieSyncManager.getInstance().sync();
            }
            notifyCookieChanged();
        } catch (Exception e) {
            WebLog.error(TAG, "e = %s",e);
        }
    }
}
