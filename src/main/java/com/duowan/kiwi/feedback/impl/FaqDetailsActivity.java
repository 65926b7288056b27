/*
 * Shows one FAQ answer: the HTML passed in the CONTENT intent extra is loaded into the web view
 * with an about:blank base URL, after JavaScript, file access and built-in zoom have been turned
 * on.
 */
package com.duowan.kiwi.feedback.impl;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.duowan.ark.ui.ArkView;
import com.duowan.biz.ui.KiwiBaseActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class FaqDetailsActivity extends KiwiBaseActivity {

    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    private String content = "";

    private ArkView<WebView> mFaqWeb;

    @Override
    public int getContentViewId() {
        return R.layout.activity_faq_details;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The settings are applied before any load call, so the page is loaded with them already
        // in force.
        mFaqWeb.get().getSettings().setJavaScriptEnabled(true);
        mFaqWeb.get().getSettings().setAllowFileAccess(true);
        mFaqWeb.get().getSettings().setBuiltInZoomControls(true);

        WebView view = mFaqWeb.get();
        // getStringExtra returns null when the extra is absent.
        String content = getIntent().getStringExtra(CONTENT);
        view.loadDataWithBaseURL("about:blank", content, "text/html", "utf-8", null);
        // Hands the same URL, content, MIME type and encoding to the Sensors Data helper.
        SensorsDataAutoTrackHelper.loadDataWithBaseURL2(view, "about:blank", content, "text/html", "utf-8", null);
    }

}
