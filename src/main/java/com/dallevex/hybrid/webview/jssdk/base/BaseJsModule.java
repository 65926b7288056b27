/*
 * Base for every page-callable module: it holds the owning web view weakly, names itself through
 * getName and offers empty lifecycle hooks for subclasses.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.proguard.NoProguard;

import java.lang.ref.WeakReference;

public abstract class BaseJsModule implements NoProguard {

    /**
     * Weak, so a module never keeps the web view alive; getWebView returns null before setWebView
     * or once the view is collected.
     */
    private WeakReference<IHYWebView> mWebRef;

    @Nullable
    public IHYWebView getWebView() {
        if (mWebRef == null || mWebRef.get() == null) {
            return null;
        }
        return mWebRef.get();
    }

    public void setWebView(@NonNull IHYWebView webView) {
        mWebRef = new WeakReference<>(webView);
    }

    public abstract String getName();

    public void onRefresh() {

    }

    public void onDestroy() {

    }

    public void destroy() {
    }

}
