package com.dallevex.adbusiness;

/**
 * Plain stand-in for the ad SDK's click answer (ad services are not rebuilt): a code and a state
 * (code -1 is an error: state 1 when no request may be sent, state 2 when the click had no
 * landing URL), the ad's media type (2 is a download ad), the landing URL with its titles, and
 * the landing app's deep link, name and package (none, as no ad is ever served).
 */
public class HyAdCallbackParam {
    private int code;
    private int state;
    private int mediaType;
    private String urlContent;
    private String sourceId;
    private String callbackParam;
    private String slotId;
    private String titleName;
    private String fileTitle;
    private String description;
    private String deepLink;
    private String appName;
    private String packageName;

    public void setCode(int code) {
        this.code = code;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public static HyAdCallbackParam createClickParam(int mediaType, String url, String sourceId,
                                                     String callbackParam, String slotId) {
        HyAdCallbackParam param = new HyAdCallbackParam();
        param.mediaType = mediaType;
        param.urlContent = url;
        param.sourceId = sourceId;
        param.callbackParam = callbackParam;
        param.slotId = slotId;
        return param;
    }

    public static HyAdCallbackParam createErrorParam(int code, int state) {
        HyAdCallbackParam param = new HyAdCallbackParam();
        param.code = code;
        param.state = state;
        return param;
    }

    public boolean isErrorType() {
        return code < 0;
    }

    public boolean isNoNetwork() {
        return isErrorType() && state == 1;
    }

    public boolean isInnerError() {
        return isErrorType() && state == 2;
    }

    public boolean isDownloadType() {
        return !isErrorType() && mediaType == 2;
    }

    public boolean isOpenUrlType() {
        return !isErrorType() && mediaType != 2;
    }

    public String getUrlContent() {
        return urlContent;
    }

    public void setUrlContent(String urlContent) {
        this.urlContent = urlContent;
    }

    public String getTitleName() {
        return titleName;
    }

    public String getFileTitle() {
        return fileTitle;
    }

    public String getDescription() {
        return description;
    }
}
