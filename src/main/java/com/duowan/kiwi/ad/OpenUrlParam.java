package com.duowan.kiwi.ad;

/**
 * What an ad's web page is opened with: the page id it belongs to, the url, the title, the icon and
 * name of the file it offers for download, and whether the page should load the url.
 */
public class OpenUrlParam {
    public final String webId;
    public final String url;
    public final String title;
    public final String downloadFileIcon;
    public final String downloadFileName;
    public final boolean shouldLoad;

    public OpenUrlParam(String webId, String url, String title, String downloadFileIcon, String downloadFileName,
                        boolean shouldLoad) {
        this.webId = webId;
        this.url = url;
        this.title = title;
        this.downloadFileIcon = downloadFileIcon;
        this.downloadFileName = downloadFileName;
        this.shouldLoad = shouldLoad;
    }

    @Override
    public String toString() {
        return "OpenUrlParam{webId=" + webId + ", url=" + url + ", title=" + title + ", downloadFileIcon="
                + downloadFileIcon + ", downloadFileName=" + downloadFileName + ", shouldLoad=" + shouldLoad + "}";
    }
}
