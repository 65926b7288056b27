/*
 * Holds the settings given to feedback at init: user and app ids, the upload flag, the log version
 * and where log files live. The constructor fills in the default log location and file naming.
 */
package com.dallevex.mtp.feedback.api;

import android.os.Environment;

import com.dallevex.mtp.api.MTPApi;

public class FeedbackInitInfo {


    /**
     * 用户id
     */
    public String userId;
    /**
     * app id
     */
    public String appId;
    /**
     * 是否允许上传日志
     */
    public boolean enableUpload;
    /**
     * 日志的版本
     */
    public String logVersion = "2";

    /**
     * 日志文件的目标文件夹
     */
    public String logDir;

    /**
     * 日志文件的名字前缀（前缀 + date + 后缀）
     */
    public String logFilePrefix;

    /**
     * 日志文件的名字后缀（前缀 + date + 后缀）
     */
    public String logFileSuffix;

    public FeedbackInitInfo() {
        // Needs MTPApi.CONTEXT to hold an application. For package com.example.app the folder is
        // <external storage>/com.example.app/crash, and files are named logs-<date>.xlog.
        this.logDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/" + MTPApi.CONTEXT.getApplication().getPackageName() + "/crash";
        this.logFilePrefix = "logs-";
        this.logFileSuffix = ".xlog";
    }
}
