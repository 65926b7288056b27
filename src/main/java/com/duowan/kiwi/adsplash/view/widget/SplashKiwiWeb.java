/*
 * Web view for splash content that lets media start playing without a user gesture. Every
 * constructor chains into the three-argument one, which applies that setting.
 */
package com.duowan.kiwi.adsplash.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dallevex.hybrid.webview.HYWebView;

public class SplashKiwiWeb extends HYWebView {

    public SplashKiwiWeb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applySettings();
    }

    public SplashKiwiWeb(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        applySettings();
    }

    public SplashKiwiWeb(Context context) {
        this(context, null);
        applySettings();
    }

    /**
     * Repeated calls set the same flag again.
     */
    public final void applySettings() {
        //允许无需用户手势即可播放媒体
        getSettings().setMediaPlaybackRequiresUserGesture(false);
    }
}
