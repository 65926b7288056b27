/*
 * Holds the two flags SystemExitMonitor reads: switchOn, off by default, enables monitoring in
 * init, and logUploadOn, on by default, is passed on to the custom error upload.
 */
package com.yy.sdk.crashreport.systemexit;

public class SystemExitCfg {
    public boolean switchOn = false;         //开关
    public boolean logUploadOn = true;      //是否上传日志

    public boolean getLogUploadOn() {
        return logUploadOn;
    }

    public boolean getSwitchOn() {
        return switchOn;
    }

    public void setLogUploadOn(boolean logUploadOn) {
        this.logUploadOn = logUploadOn;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }
}
