package com.dallevex.fig.home.circle.editor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Shows a moment's HTML content in a WebView. Relative links in the content ("shared_games/<id>",
 * "click_images/<key>") are not followed: they go to the OnLinkClickListener without the base URL.
 * While input is enabled the content is editable, and the page reports each change and the
 * formatting at the caret through its "RichEditor" script bridge.
 */
public class RichEditor extends WebView {

    /**
     * Receives the target of a tapped link, relative to the content.
     */
    public interface OnLinkClickListener {
        void onLinkClick(String link);
    }

    /**
     * Receives the editor's HTML after the user changes it.
     */
    public interface OnTextChangeListener {
        void onTextChange(String html);
    }

    /**
     * Receives the text and the formatting kinds (bold, underline…) where the caret stands.
     */
    public interface OnDecorationChangeListener {
        void onStateChangeListener(String text, List<String> types);
    }

    private static final String BASE_URL = "file:///android_asset/";
    private static final String STATE_SCRIPT = "RichEditor.onState(window.getSelection().toString(), "
            + "['bold','italic','underline'].filter(function(c){return document.queryCommandState(c);}).join(','))";

    private String mHtml = "";
    private boolean mInputEnabled = true;
    private int mFontSize = 16;
    private int mFontColor = Color.BLACK;
    private String mPlaceholder = "";
    private OnLinkClickListener mOnLinkClickListener;
    private OnTextChangeListener mOnTextChangeListener;
    private OnDecorationChangeListener mOnDecorationChangeListener;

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
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void onInput(String html) {
                post(() -> {
                    mHtml = html == null ? "" : html;
                    if (mOnTextChangeListener != null) {
                        mOnTextChangeListener.onTextChange(mHtml);
                    }
                });
            }

            @JavascriptInterface
            public void onState(String text, String types) {
                post(() -> {
                    if (mOnDecorationChangeListener != null) {
                        mOnDecorationChangeListener.onStateChangeListener(text,
                                types == null || types.isEmpty() ? new ArrayList<>() : Arrays.asList(types.split(",")));
                    }
                });
            }
        }, "RichEditor");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mOnTextChangeListener = listener;
    }

    public void setOnDecorationChangeListener(OnDecorationChangeListener listener) {
        mOnDecorationChangeListener = listener;
    }

    public void setPlaceholder(String placeholder) {
        mPlaceholder = placeholder == null ? "" : placeholder;
        render();
    }

    /**
     * Adds the HTML at the end of the content.
     */
    public void insertHtml(String html) {
        mHtml = mHtml + (html == null ? "" : html);
        render();
    }

    public void focusEditor() {
        requestFocus();
    }

    public void clearFocusEditor() {
        clearFocus();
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
        // Scripts run only while the content is edited: they report the user's changes.
        getSettings().setJavaScriptEnabled(mInputEnabled);
        String page = String.format(Locale.US,
                "<html><head><style>body:empty:before{content:attr(placeholder);opacity:0.5;}</style></head>"
                        + "<body contenteditable=\"%b\" placeholder=\"%s\" oninput=\"RichEditor.onInput(document.body.innerHTML)\" onkeyup=\"%s\" onclick=\"%s\""
                        + " style=\"margin:0;font-size:%dpx;color:#%06X;\">%s</body></html>",
                mInputEnabled, TextUtils.htmlEncode(mPlaceholder), STATE_SCRIPT, STATE_SCRIPT, mFontSize, mFontColor & 0xFFFFFF, mHtml);
        loadDataWithBaseURL(BASE_URL, page, "text/html", "utf-8", null);
    }
}
