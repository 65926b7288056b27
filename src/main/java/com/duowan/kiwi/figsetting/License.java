/*
 * Displays a license page in a WebView, taking an optional title and URL from intent extras and
 * falling back to DEFAULT_LICENSE_URL. JavaScript is enabled before the page loads.
 */
package com.duowan.kiwi.figsetting;

import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.duowan.ark.ui.ArkView;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.annotation.RouterPath;

@RouterPath(value = "settings/license")
public class License extends KiwiBaseActivity {
    public static final String DEFAULT_LICENSE_URL = "https://api.example/content/detail/2572";
    public ArkView<WebView> mWebView;

    @Override
    public int getContentViewId() {
        return R.layout.activity_license;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title extra is applied before super.onCreate, and only when non-empty.
        String title = getIntent().getStringExtra("user_license_title");
        if (!FP.empty(title)) {
            setTitle(title);
        }
        super.onCreate(savedInstanceState);
        mWebView.get().getSettings().setJavaScriptEnabled(true);
        String url = getIntent().getStringExtra("user_license_web_url");
        if (FP.empty(url)) {
            url = DEFAULT_LICENSE_URL;
        }

        mWebView.get().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String providedUrl) {
                if ("kiwi://DOMContentLoaded".equals(providedUrl)) {
                    return true;
                }
                view.loadUrl(providedUrl);
                return true;
            }

            @Override
            @RequiresApi(api = 21)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // On API 21 and later the same address is swallowed, while other requests get the
                // default handling, which lets the WebView load them itself.
                if ("kiwi://DOMContentLoaded".equals(String.valueOf(request.getUrl()))) {
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        mWebView.get().loadUrl(url);
    }
}
