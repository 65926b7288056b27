/*
 * Declares the callback that receives a web download's URL, headers, MIME type and content length.
 */
package com.dallevex.hybrid.webview.download;

/**
 * 下载处理逻辑
 */
public interface IWebDownloadHandler {
    void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength);
}
