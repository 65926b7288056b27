/*
 * Groups the message types handed to the HTTP service. Schedule requests for downloads, form
 * submits and queries carry a URL, a priority and a retry count, and are sent by calling perform.
 * Cancel requests are identified by URL, plus the path for downloads, and have no perform method.
 * Result types hold the outcome of each request kind.
 */
package com.dallevex.mtp.push.ark.httpservice;

import com.dallevex.mtp.pushsvc.util.PushLog;

import java.util.List;

public class YyHttpRequestWrapper {
    /**
     * Higher value means higher priority, from Low = 1 to High = 3.
     */
    public enum YyHttpRequestPriority {
        Low(1), // low priority
        Default(2), // normal priority
        High(3); // high priority

        private int value;

        YyHttpRequestPriority(int value) {

            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static class ScheduleDownloadRequest extends ScheduleRequestBase {
        // 文件下载路径
        public String mDownloadPath;

        // 用来下载文件所使用的代理列表
        public List<String> mProxyList;

        // 是否使用断点续传
        public boolean mContinue;

        /**
         * mProxyList is not set here and stays null until assigned.
         */
        public ScheduleDownloadRequest(String url, String downloadPath, YyHttpRequestPriority priority, int retryCount, boolean bContinue) {
            mUrl = url;
            mDownloadPath = downloadPath;
            mPriority = priority;
            mRetryCount = retryCount;
            mContinue = bContinue;
        }
    }

    public static class CancelDownloadRequest extends CancelRequestBase {
        public String mDownloadPath;

        public CancelDownloadRequest(String mUrl, String mDownloadPath) {
            this.mUrl = mUrl;
            this.mDownloadPath = mDownloadPath;
        }
    }

    public static class FormEntry {
        public enum Type {String, File, ZipData, ZipFile, FileBlock, FileData}

        public Type type;
        public String name;
        public String value;

        /**
         * Not set by the constructor, so they stay 0 unless assigned afterwards.
         */
        public int flags;
        public int dataOffset;
        public int dataLength;

        public FormEntry(Type type, String name, String value) {
            this.type = type;
            this.name = name;
            this.value = value;
        }
    }

    public static class FormSubmitRequest extends ScheduleRequestBase {
        public List<FormEntry> entries;
        public List<String> fieldNames;

        /**
         * Stores the lists as passed, without copying them.
         */
        public FormSubmitRequest(String url, List<FormEntry> entries, List<String> fieldNames, YyHttpRequestPriority priority, int retryCount) {
            this.mUrl = url;
            this.fieldNames = fieldNames;
            this.entries = entries;
            this.mPriority = priority;
            this.mRetryCount = retryCount;
        }
    }

    /**
     * Identified by URL alone, unlike CancelDownloadRequest, which also carries the path.
     */
    public static class CancelFormSubmitRequest extends CancelRequestBase {
        public CancelFormSubmitRequest(String url) {
            this.mUrl = url;
        }
    }

    public static class CancelQueryRequest extends CancelRequestBase {
        public CancelQueryRequest(String url) {
            this.mUrl = url;
        }
    }

    public static class ScheduleQueryRequest extends ScheduleRequestBase {
        public ScheduleQueryRequest(String url, YyHttpRequestPriority priority, int retryCount) {
            this.mUrl = url;
            this.mPriority = priority;
            this.mRetryCount = retryCount;
        }
    }

    public static class CancelRequestBase {
        // 请求URL
        public String mUrl;
    }

    public static class ScheduleRequestBase {
        // 请求URL
        public String mUrl;

        // 请求优先级
        public YyHttpRequestPriority mPriority;

        // 重试次数
        public int mRetryCount;

        // 请求上下文
        public Object mContextObject;

        /**
         * Logs the URL, then passes this request object to the YyHttpService singleton's request
         * method; nothing is sent from here directly.
         */
        public void perform() {
            PushLog.getInstance().log("ScheduleRequestBase.perform schedule request with url: " + mUrl);
            YyHttpService.getInstance().request(this);
        }
    }

    /**
     * Each result type extends HttpResultBase and adds the payload for its request kind: file
     * path, response body or content.
     */
    public static class DownloadResult extends HttpResultBase {
        public String filePath;
    }

    public static class FormSubmitResult extends HttpResultBase {
        public String responseBody;
    }

    public static class QueryResult extends HttpResultBase {
        public String content;

        public String toString() {
            // Formats as url:content, with url taken from HttpResultBase.
            return String.format("%s:%s", url, content);
        }
    }
}
