/*
 * Routes page-load callbacks from the Tencent smtt web view into the wrapping HYWebView and an
 * optional IWebViewLoadListener. Navigations are offered to the interceptors registered with
 * OAKWebSdk, and the first one that claims a URL stops the load. Requests for the bridge script
 * are answered locally from JsBridgeCodeHolder. When the DOM is ready or the page finishes, a
 * snippet appends a script tag pointing at that same file, so the injection and the request
 * interception together load the bridge. The wrapper's history is cleared whenever the newest two
 * history entries share a URL.
 */
package com.dallevex.hybrid.webview;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.dallevex.hybrid.webview.core.OAKWebSdk;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.dallevex.hybrid.webview.jssdk.JsBridgeCodeHolder;
import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;
import com.dallevex.hybrid.webview.utils.WebLog;
import com.tencent.smtt.export.external.interfaces.ClientCertRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

/**
 * Forwards load events of the page to the {@link HYWebView} and its load listener.
 */
public class HYWebViewClient extends WebViewClient {
  private static final String TAG = "HYWebViewClient";

  /**
   * Receives history updates and script evaluation; the callbacks' own WebView argument is used
   * only for super calls and history inspection.
   */
  private final HYWebView webView;
  /**
   * May be null; every callback checks it before forwarding.
   */
  private IWebViewLoadListener loadListener;

  public HYWebViewClient(HYWebView webView, IWebViewLoadListener loadListener) {
    this.webView = webView;
    this.loadListener = loadListener;
  }

  @Override
  public boolean shouldOverrideUrlLoading(WebView webView, String url) {
    WebLog.info(TAG, "shouldOverrideUrlLoading, url: %s", TextUtils.isEmpty(url) ? "null" : url);

    // Interceptors are asked in list order and get the wrapper, not the raw view; null entries are
    // skipped, and a null or empty list lets the web view load the URL itself.
    List<IWebInterceptor> webInterceptors = OAKWebSdk.getInterceptors();
    if (webInterceptors != null && webInterceptors.size() > 0) {
      for (IWebInterceptor interceptor : webInterceptors) {
        if (interceptor != null && interceptor.shouldIntercept(this.webView, url)) {
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
    WebLog.debug(TAG, "doUpdateVisitedHistory, url: %s, isReloaded:%s", url, isReload);
    super.doUpdateVisitedHistory(webView, url, isReload);
    this.webView.doUpdateVisitedHistory(url, isReload);
    // Runs after the wrapper has been told of the visit, so the wrapper's clearHistory comes after
    // its own update.
    boolean lastDuplicated = isLastPageDuplicate(webView);
    if (lastDuplicated) {
      WebLog.debug(TAG, "doUpdateVisitedHistory, clearHistory");
      this.webView.clearHistory();
    }
  }

  private boolean isLastPageDuplicate(WebView webView) {
    // Works on a copy of the back/forward list. With [a, b, b] the last two URLs are b and b, so
    // the result is true; [a, b] gives false, and fewer than two entries gives false without
    // comparing.
    WebBackForwardList history = webView.copyBackForwardList();
    if (history.getSize() >= 2) {
      String lastTwo = history.getItemAtIndex(history.getSize() - 2).getUrl();
      String last = history.getItemAtIndex(history.getSize() - 1).getUrl();
      if (last.equals(lastTwo)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
    WebLog.debug(TAG, "shouldInterceptRequest, url: %s", TextUtils.isEmpty(url) ? "null" : url);
    // Returning null lets the engine fetch the resource normally.
    if (url == null || TextUtils.isEmpty(url)) {
      return null;
    }

    // 拦截kwbridge OR _kiwi_init_sdk.js请求的拦截处理。
    WebResourceResponse sdkResponse = buildJsSdkResponse(url);
    return sdkResponse;
  }

  @Override
  public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
    // Reduces the request form to the URL form so both engine entry points share one path.
    if (webResourceRequest != null && webResourceRequest.getUrl() != null) {
      String url = webResourceRequest.getUrl().toString();
      return shouldInterceptRequest(webView, url);
    }
    return null;
  }

  private WebResourceResponse buildJsSdkResponse(String url) {
    if (webView == null || TextUtils.isEmpty(url)) {
      return null;
    }

    // Matching is by substring, so any URL containing the file name, with any prefix or query,
    // gets the bundled script; this is what serves the relative src used in the injected snippet.
    if (url.contains("_kiwi_init_sdk.js") || url.contains("kwbridge://host.example/load_KwBridge.js")) {
      WebLog.info(TAG, "[JsSDK]load JsSdk, _kiwi_init_sdk.js");
      // A new stream is requested for each matching request.
      return new WebResourceResponse("text/javascript", "UTF-8", JsBridgeCodeHolder.getInputStream(webView.getContext()));
    }
    return null;
  }

  @Override
  public void onPageStarted(WebView webView, String url, Bitmap favicon) {
    super.onPageStarted(webView, url, favicon);

    WebLog.info(TAG, "onPageStarted url : %s", url);

    if (loadListener != null) {
      loadListener.onPageStarted(url, favicon);
    }
  }

  public void handleDomContentLoaded(IHYWebView iWebView, String url) {
    WebLog.info(TAG, "onDomContentLoaded url: %s", url);
    // The guard skips injection when window.KiwiJSBridge exists with isNewBridge set; otherwise a
    // script tag requesting _kiwi_init_sdk.js is appended, and buildJsSdkResponse answers that
    // request. The trailing void(0) keeps the javascript: URL from yielding a value.
    String jsCode = "javascript:if(!window.KiwiJSBridge || !window.KiwiJSBridge.isNewBridge){" +
        "var myScript= document.createElement(\"script\");" +
        "myScript.type = \"text/javascript\";" +
        "myScript.src=\"_kiwi_init_sdk.js\";" +
        "document.body.appendChild(myScript);" +
        "}" +
        "void(0);";

    // Evaluated before the listener is notified.
    webView.evaluateJavascript(jsCode, null);

    if (loadListener != null) {
      loadListener.onDomContentLoaded(url);
    }
  }


  @Override
  public void onPageFinished(WebView webView, String url) {
    super.onPageFinished(webView, url);

    WebLog.info(TAG, "onPageFinished url: %s", url);

    // The same snippet runs again here; its guard makes it do nothing once the bridge from an
    // earlier injection is present.
    String jsCode = "javascript:if(!window.KiwiJSBridge || !window.KiwiJSBridge.isNewBridge){" +
        "var myScript= document.createElement(\"script\");" +
        "myScript.type = \"text/javascript\";" +
        "myScript.src=\"_kiwi_init_sdk.js\";" +
        "document.body.appendChild(myScript);" +
        "}" +
        "void(0);";

    this.webView.evaluateJavascript(jsCode, null);

    if (loadListener != null) {
      loadListener.onPageFinished(url);
    }
  }

  @Override
  public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
    super.onReceivedError(webView, errorCode, description, failingUrl);

    WebLog.error(TAG, "onReceivedError,error code: %s, descrip: %s, url:%s", errorCode, description, failingUrl);

    if (loadListener != null) {
      loadListener.onReceivedError(errorCode, description, failingUrl);
    }
  }

  @Override
  public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError error) {
    WebLog.error(TAG, "onReceivedSslError");

    if (error != null) {
      WebLog.error(TAG, "error=%d", error.getPrimaryError());
    }

    if (handler != null) {
      WebLog.error(TAG, "cancel loading with ssl error");
      // Every SSL error cancels the load, and the listener is not told.
      handler.cancel();
    }
  }

  @Override
  public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientCertRequest) {
    // Only logged after the default handling; the listener is not notified.
    super.onReceivedClientCertRequest(webView, clientCertRequest);
    WebLog.error(TAG, "onReceivedClientCertRequest");
  }
}
