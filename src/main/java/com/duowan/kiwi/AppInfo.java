/*
 * Describes an app to download and install, together with the texts for its confirmation dialog
 * and optional callbacks. Every constructor chains into the eleven-argument one, which stores the
 * arguments, derives a file name from the url when none is given, and then fills the dialog texts
 * from string resources through BaseApp.gContext, so that context must be ready before any AppInfo
 * is built. Title and subtitle are set afterwards through the chaining setters.
 */
package com.duowan.kiwi;

import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.biz.download.R;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AppInfo {
    public String url;//下载地址
    public String packageName;//app包名
    public String fileName;//文件名，为空时从url解析
    public String md5;
    public String appName;
    public String description;
    public boolean needAutoInstall;
    public byte[] fileHeader;//apk文件头
    public byte[] signature;//apk签名

    public String title;//标题
    public String subtitle;//副标题
    public String tipsText;//提示文本
    public String cancelText;//取消按钮文本
    public String okText;//确定按钮文本
    public String queryDownloadText;//询问下载文本
    public String downloadingText;//下载app时的提示文本
    /**
     * Starts as an empty map, so callers can put entries without a null check.
     */
    public Map<String, String> extraParams = new HashMap<>(); //额外的参数

    public boolean showNotice = true;


    public boolean autoStart;
    public String downloadExtra;
    public String downloadDir;
    public long fileSize;

    public AppDownloadStateListener downloadStateListener;
    public StartAppFailCallback startAppFailCallback;
    /**
     * @param packageName app包名
     * @param fileName 文件名称
     * @param url 下载地址
     */
    public AppInfo(String packageName, String fileName, String url) {
        // Takes packageName first, unlike the other constructors which take url first, and
        // forwards empty md5 and appName with auto-install off.
        this(url, fileName, "", packageName,"" , "", false);
    }

    /**
     * @param url 下载地址
     * @param packageName app包名
     * @param fileName 文件名称
     * @param queryDownloadText  询问下载文本
     * @param appName 应用名称
     * @param needAutoInstall 是否自动安装
     */
    public AppInfo(String url, String fileName, String queryDownloadText, String packageName, String md5, String appName, boolean needAutoInstall) {
        this(url, fileName, queryDownloadText, packageName, md5, appName, null, null, needAutoInstall);
    }

    /**
     * @param url               下载地址
     * @param packageName       app包名
     * @param fileName          文件名称
     * @param queryDownloadText 询问下载文本
     * @param appName           应用名称
     * @param fileHeader        apk文件头
     * @param signature         apk签名
     */
    public AppInfo(String url, String fileName, String queryDownloadText, String packageName, String md5, String appName, byte[] fileHeader, byte[] signature, boolean needAutoInstall) {
        // Forwards an empty downloadDir and a fileSize of 0.
        this(url, fileName, queryDownloadText, packageName, md5, appName, fileHeader, signature, needAutoInstall, "", 0L);
    }

    public AppInfo(String url, String fileName, String queryDownloadText, String packageName, String md5, String appName, byte[] fileHeader, byte[] signature, boolean needAutoInstall,
                   String downloadDir, long fileSize) {
        this.packageName = packageName;
        this.fileName = fileName;
        this.url = url;
        this.md5 = md5;
        this.appName = appName;
        this.needAutoInstall = needAutoInstall;
        this.fileHeader = fileHeader;
        this.signature = signature;
        this.downloadDir = downloadDir;
        this.fileSize = fileSize;

        // TextUtils.isEmpty treats null and "" alike; if url is null as well, extractFileName
        // throws NullPointerException.
        if (TextUtils.isEmpty(fileName)) {//如果文件名为空，则使用url解析的
            this.fileName = extractFileName(url);
        }

        tipsText = BaseApp.gContext.getString(R.string.tips);
        // Must run after the file name is settled above, since the default question text and the
        // downloading text both embed this.fileName.
        this.queryDownloadText = TextUtils.isEmpty(queryDownloadText) ? BaseApp.gContext.getString(R.string.query_download, this.fileName) : queryDownloadText;
        this.cancelText = BaseApp.gContext.getString(R.string.kw_cancel);
        this.okText = BaseApp.gContext.getString(R.string.kw_ok);
        this.downloadingText = BaseApp.gContext.getString(R.string.downloading, this.fileName);
    }

    /**
     * 从url里面解析出文件名，解析不出时使用随机UUID
     */
    public final String extractFileName(String url) {
        String name = "";
        // Takes the text between the last slash and the last dot: "/a/game.tar.gz" gives
        // "game.tar". If either is missing or the last dot precedes the last slash, as in
        // "/v1.2/game", a random UUID is used, so the name differs on every call.
        int slashIndex = url.lastIndexOf("/");
        int dotIndex = url.lastIndexOf(".");
        if (slashIndex == -1 || dotIndex == -1 || !(slashIndex < dotIndex)) {
            name = UUID.randomUUID().toString();
        } else {
            name = url.substring(slashIndex + 1, dotIndex);
        }
        return name;
    }

    public AppInfo setTitle(String title) {
        this.title = title;
        // Returns this so title and subtitle can be chained after construction; the constructors
        // leave both null.
        return this;
    }

    public AppInfo setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public interface AppDownloadStateListener {
        void onDownloadStart();

        void onDownloadComplete(boolean success);
    }

    public interface StartAppFailCallback {
        void onConfirm();

        void onCancel();

        void onFail();
    }
}
