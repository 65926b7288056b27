/*
 * A HYWebView that exposes an AndroidJsInterfaceV2ForHYWeb bridge to page scripts and takes its
 * debuggable flag from ArkValue.
 */
package com.dallevex.fig.web.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.ark.ArkValue;
import com.dallevex.fig.web.js.AndroidJsInterfaceV2ForHYWeb;
import com.dallevex.hybrid.webview.HYWebView;

public class FigWebView extends HYWebView {

    public FigWebView(Context context) {
        super(context);
    }

    public FigWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FigWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // Added after the base init so its setup runs first; page scripts reach the bridge as
        // AndroidJSInterfaceV2.
        addJavascriptInterface(new AndroidJsInterfaceV2ForHYWeb(this), "AndroidJSInterfaceV2");
    }

    /**
     * Tied to the app's debug build flag.
     */
    @Override
    public boolean isDebuggable() {
        return ArkValue.debuggable();
    }
}
