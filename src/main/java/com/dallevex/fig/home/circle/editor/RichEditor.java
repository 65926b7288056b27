package com.dallevex.fig.home.circle.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Locale;

/**
 * Shows a moment's HTML content in a WebView. Relative links in the content ("shared_games/<id>",
 * "click_images/<key>") are not followed: they go to the OnLinkClickListener without the base URL.
 */
public class RichEditor extends WebView {

    /**
     * Receives the target of a tapped link, relative to the content.
     */
    public interface OnLinkClickListener {
        void onLinkClick(String link);
    }

    private static final String BASE_URL = "file:///android_asset/";

    private String mHtml = "";
    private boolean mInputEnabled = true;
    private int mFontSize = 16;
    private int mFontColor = Color.BLACK;
    private OnLinkClickListener mOnLinkClickListener;

    public RichEditor(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public RichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (mOnLinkClickListener != null) {
                    mOnLinkClickListener.onLinkClick(url != null && url.startsWith(BASE_URL) ? url.substring(BASE_URL.length()) : url);
                }
                return true;
            }
        });
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        mOnLinkClickListener = listener;
    }

    public void setHtml(String html) {
        mHtml = html == null ? "" : html;
        render();
    }

    public String getHtml() {
        return mHtml;
    }

    public void setInputEnabled(boolean inputEnabled) {
        mInputEnabled = inputEnabled;
        render();
    }

    public void setEditorFontSize(int px) {
        mFontSize = px;
        render();
    }

    public void setEditorFontColor(int color) {
        mFontColor = color;
        render();
    }

    private void render() {
        String page = String.format(Locale.US,
                "<html><body contenteditable=\"%b\" style=\"margin:0;font-size:%dpx;color:#%06X;\">%s</body></html>",
                mInputEnabled, mFontSize, mFontColor & 0xFFFFFF, mHtml);
        loadDataWithBaseURL(BASE_URL, page, "text/html", "utf-8", null);
    }
}
