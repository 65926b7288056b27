package com.dallevex.hybrid.webview.core;

import android.content.Context;
import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

public interface IOpenFileHandler {


    /**
     * 打开本地文件（一般为相册）回调方法
     * @param context
     *         WebView 所在Activity context
     * @param valueCallback
     *         WebKit 提供的用于处理文件数据的回调类
     * @param acceptType
     *         该字段的值来自 &lt;input&gt; 的 accept 属性。
     * @param capture
     *         该字段的值来自 &lt;input&gt; 的 capture 属性。
     *
     */
    void openFileChooser(Context context, ValueCallback<Uri> valueCallback, String acceptType, String capture);

    /**
     * 打开本地文件（一般为相册）回调方法
     * @param webView
     *              当前WebView
     * @param filePathCallback
     *              WebKit 提供的用于处理文件数据的回调类
     * @param fileChooserParams
     *              本次请求参数
     */
    boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,  WebChromeClient.FileChooserParams fileChooserParams);


}
