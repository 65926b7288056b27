/*
 * Connects the WebView's browser-chrome callbacks to the owning HYWebView and to the host
 * Activity. The constructor wraps the given load listener in an IWebViewLoadListenerAIDL stub that
 * receives progress updates. Alert policy and page titles go through a weak reference to the
 * HYWebView, and file choosing goes to the handler registered for that view's busi type.
 * onShowCustomView and onHideCustomView work as a pair and share the container, the callback and
 * the saved system UI flags and orientation: show records the Activity's state and switches to
 * fullscreen landscape, and hide restores it.
 */
package com.dallevex.hybrid.webview;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.dallevex.hybrid.webview.core.IOpenFileHandler;
import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.utils.CommonUtils;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.JsResult;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.lang.ref.WeakReference;

public class HYWebChromeClient extends WebChromeClient {

    private static final String TAG = "HYWebChromeClient";
    /**
     * Immersive-sticky fullscreen: content is laid out behind both bars, and the status bar and
     * navigation bar are hidden. The flags are compared with the decor view's current flags so
     * they are set only when they differ.
     */
    private static final int mFullScreenSystemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    /**
     * Forwards load events to the constructor's listener. It stays null when no listener was
     * given, and then progress updates go only to super.
     */
    private IWebViewLoadListenerAIDL.Stub mListener;
    /**
     * A weak reference, so this client does not keep the view alive. Every use checks for null and
     * falls back to false, a no-op or super.
     */
    private final WeakReference<HYWebView> mWebRef;

    private Context mContext;

    private View mCustomView;
    private ViewGroup mFullContainer;
    private ViewGroup mContentView;

    private int mOldSystemUiVisibility;//全屏的标记
    /**
     * Orientation the Activity requested before going fullscreen. onHideCustomView restores it
     * only if the current request differs.
     */
    private int mOldRequestOrientation;
    /**
     * Callback of the custom view now shown. onHideCustomView calls it after the view has been
     * removed.
     */
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

    public HYWebChromeClient(final Context context, HYWebView webView, final IWebViewLoadListener listener) {
        mContext = context;
        mWebRef = new WeakReference<>(webView);

        if (listener == null) {
            return;
        }

        // Each method passes its arguments straight through. The stub's onPageStarted has no
        // favicon, so null is passed on.
        mListener = new IWebViewLoadListenerAIDL.Stub() {
            @Override
            public void onPageStarted(String url) throws RemoteException {
                listener.onPageStarted(url, null);
            }

            @Override
            public void onDomContentLoaded(String url) throws RemoteException {
                listener.onDomContentLoaded(url);
            }

            @Override
            public void onProgressChanged(int progress) throws RemoteException {
                listener.onProgressChanged(progress);
            }

            @Override
            public void onPageFinished(String url) throws RemoteException {
                listener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(int errorCode, String detail, String url) throws RemoteException {
                listener.onReceivedError(errorCode, detail, url);
            }
        };

    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // The WebView's current URL replaces the one the engine passed, so both the log line and
        // the policy check use the page's URL.
        if (view != null) {
            url = view.getUrl();
        }
        WebLog.info(TAG, "[onJsAlert] message = %s , url = %s", message, url);

        // When alerts are enabled for the URL, the message is shown as a short toast rather than a
        // dialog. In every case the result is confirmed and true is returned, so the page's
        // alert() returns at once without a default dialog.
        if (isJsAlertEnabled(url) && view != null) {
            Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
        }

        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (view != null) {
            url = view.getUrl();
        }
        WebLog.info(TAG, "[onJsConfirm] message = %s , url = %s", message, url);

        // When alerts are enabled, returning false leaves the confirm to the WebView's default
        // handling. Otherwise the result is cancelled below, so the page's confirm() gets false.
        if (isJsAlertEnabled(url)) {
            // 交给外部处理
            return false;
        }

        if (null != result) {
            result.cancel();
        }

        return true;
    }

    /**
     * Returns false for an empty URL or once the view has been collected. Otherwise the
     * HYWebView's per-URL policy decides, and the base HYWebView always returns false.
     */
    private boolean isJsAlertEnabled(String url) {
        if (!TextUtils.isEmpty(url)) {
            HYWebView webView = mWebRef.get();
            if (null != webView) {
                return webView.isJsAlertEnabled(url);
            }
        }
        return false;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        WebLog.debug(TAG, "onProgressChanged : %d", progress);

        // When HYWebView creates this client it passes itself as the listener, so progress ends up
        // in HYWebView.onProgressChanged(int). Listener exceptions are printed and swallowed, so a
        // failing listener cannot break the engine callback.
        super.onProgressChanged(view, progress);
        if (mListener != null) {
            try {
                mListener.onProgressChanged(progress);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {

        WebLog.info(TAG, "[onShowFileChooser]");

        HYWebView webview = mWebRef.get();
        if (webview == null) {
            return false;
        }

        // Delegated only on API 21+ and only when a handler is registered for the busi type. The
        // handler's return value tells the engine whether it will answer filePathCallback.
        // Returning false says this client will not answer it.
        IOpenFileHandler handler = OAKWebSdk.getOpenFileHandler(webview.getBusiType());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && handler != null) {
            return handler.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        return false;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> filePathCallback, String acceptType, String capture) {

        WebLog.info(TAG, "[openFileChooser] acceptType: %s, capture: %s", acceptType, capture);

        HYWebView webview = mWebRef.get();
        if (webview == null) {
            return;
        }

        IOpenFileHandler handler = OAKWebSdk.getOpenFileHandler(webview.getBusiType());
        // Older chooser entry point. The handler is used only on API 19 and 20; every other case
        // falls back to super.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && handler != null) {
            handler.openFileChooser(webview.getContext(), filePathCallback, acceptType, capture);
        } else {
            super.openFileChooser(filePathCallback, acceptType, capture);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {

        // Logs the line number, source and message, then leaves the result to the default
        // handling.
        WebLog.info(TAG, "[CONSOLE] %s/%s/%s", consoleMessage.lineNumber(),
                consoleMessage.sourceId(), consoleMessage.message());

        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        super.onReceivedTitle(webView, title);
        HYWebView webview = mWebRef.get();
        if (webview != null) {
            // The view passes the title on to its ITitleListener, if one is set.
            webview.onReceivedTitle(title);
        }
    }

    @Override
    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // Only one custom view is shown at a time. A second request is refused by telling its
        // callback at once that the view is hidden.
        if (this.mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // An Activity is needed to reach the window and its content view. Without one, or when the
        // content view is not a FrameLayout, nothing is shown and mCustomView stays null.
        Activity activity = CommonUtils.getActivity(mContext);
        if (activity == null) {
            return;
        }

        if (mContentView == null) {
            mContentView = activity.findViewById(android.R.id.content);
        }

        if (mContentView != null && mContentView instanceof FrameLayout) {
            this.mCustomView = view;
            this.mCustomViewCallback = callback;
            // The container is created once and reused by later shows. It fills the whole content
            // area.
            if (mFullContainer == null) {
                mFullContainer = new FrameLayout(mContext);
                mFullContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // 全屏容器挂在其他父布局下时先移除
            if ((mFullContainer.getParent() != null) && (mFullContainer.getParent() != mContentView)) {
                ((ViewGroup) (mFullContainer.getParent())).removeView(mFullContainer);
            }

            // The container is added last and brought to front, so it draws over the page and the
            // rest of the content.
            mFullContainer.setVisibility(View.VISIBLE);
            mFullContainer.addView(mCustomView);
            mFullContainer.setVisibility(View.VISIBLE);
            mContentView.addView(mFullContainer);
            mFullContainer.bringToFront();

            View decorView = activity.getWindow().getDecorView();
            // Saved before any change so that onHideCustomView can restore it. Each accepted show
            // overwrites the values saved earlier.
            mOldSystemUiVisibility = decorView.getSystemUiVisibility();
            mOldRequestOrientation = activity.getRequestedOrientation();

            if (mOldSystemUiVisibility != mFullScreenSystemUiVisibility) {
                decorView.setSystemUiVisibility(mFullScreenSystemUiVisibility);
            }

            if (mOldRequestOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                //设置当前activity横屏显示
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();

        // Returns with nothing to undo when no custom view is shown, for example after a refused
        // or skipped show.
        if (mCustomView == null)
            return;
        Activity activity = CommonUtils.getActivity(mContext);
        if (activity == null)
            return;
        // Undoes onShowCustomView in reverse order: the view leaves the container, and then the
        // container leaves the content view so it can be attached again next time.
        mCustomView.setVisibility(View.GONE);
        mFullContainer.removeView(mCustomView);
        mFullContainer.setVisibility(View.GONE);
        mContentView.removeView(mFullContainer);

        // Cleared before the callback so that a later onShowCustomView is accepted. If the
        // callback throws, the error is logged and the screen state is still restored.
        mCustomView = null;
        try {
            mCustomViewCallback.onCustomViewHidden();
        } catch (Exception e) {
            WebLog.error(TAG, "e: %s", e);
        }

        // 恢复进入全屏前的系统UI和屏幕方向
        if (activity.getWindow().getDecorView().getSystemUiVisibility() != mOldSystemUiVisibility) {
            activity.getWindow().getDecorView().setSystemUiVisibility(mOldSystemUiVisibility);
        }

        // Restored only when a different orientation is requested now, which avoids a needless
        // orientation request.
        if (activity.getRequestedOrientation() != mOldRequestOrientation) {
            activity.setRequestedOrientation(mOldRequestOrientation);
        }
    }
}
