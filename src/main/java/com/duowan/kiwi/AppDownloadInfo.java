/*
 * Holds one app download task as a serializable record: what to fetch and where to store it, its
 * progress, sizes and display strings, flags for notification and auto-install, the game and live
 * room it belongs to, and a numeric status taken from the STATUS_ constants. Fields are public and
 * also reachable through getters and setters, so callers may mix both styles. The status constants
 * are ordered, and isDownloadState depends on that order: every value below STATUS_APPOINTED_DONE
 * counts as a download state.
 */
package com.duowan.kiwi;

import com.duowan.ark.NoProguard;

import java.io.Serializable;

public class AppDownloadInfo implements Serializable, NoProguard {
    /**
     * Status codes kept in status. Their numeric order matters: isDownloadState treats 0 through 6
     * as download states and 7 and up as appointment states, so a new download state must be
     * numbered below 7.
     */
    public static final int STATUS_NOT_DOWNLOAD  = 0;
    public static final int STATUS_CONNECTING    = 1;
    public static final int STATUS_DOWNLOADING   = 2;
    public static final int STATUS_PAUSED        = 3;
    public static final int STATUS_DOWNLOAD_ERROR= 4;
    public static final int STATUS_COMPLETE      = 5;
    public static final int STATUS_INSTALLED     = 6;
    /**
     * 预约下载完成
     */
    public static final int STATUS_APPOINTED_DONE= 7;
    /**
     * 预约还没有开始下载
     */
    public static final int STATUS_APPOINTED_NOT_YET = 8; //预约还没有开始下载

    public String name;
    public String fileSuffix; // 后缀
    public String packageName;// apk包名
    public String fileMd5;// apk file md5
    public String url; // 下载地址
    public String downloadFolderDir; // 下载文件夹
    public String downloadPerSize;
    public String downloadSpeed; // 速度
    public String iconUrl;
    /**
     * Kept at two decimals only when written through setProgress; assigning the public field
     * directly skips that rounding.
     */
    public float progress;
    /**
     * One of the STATUS_ codes; a fresh object holds 0, which is STATUS_NOT_DOWNLOAD.
     */
    public int status;
    public long finished; // 当前文件大小
    public long total; // 文件总大小
    public boolean showPopup;
    public boolean needNotification; // 是否需要通知
    public boolean needAutoInstall; // 是否需要自动安装
    public int gameId; // 游戏Id
    public int liveId; // 直播间Id
    public String liveName; // 直播间名称
    public String extra; // 自定义保存数据


    public String mWebId;

    /**
     * Leaves every field at its default, so status starts as STATUS_NOT_DOWNLOAD and every string
     * is null.
     */
    public AppDownloadInfo() {
    }

    /**
     * Leaves packageName null; use the five-argument constructor or setPackageName when the
     * package is known.
     */
    public AppDownloadInfo(String name, String fileSuffix, String url, String downloadFolderDir) {
        this.name = name;
        this.fileSuffix = fileSuffix;
        this.url = url;
        this.downloadFolderDir = downloadFolderDir;
    }

    public AppDownloadInfo(String name, String fileSuffix, String url, String pkgName, String downloadFolderDir) {
        this.name = name;
        this.fileSuffix = fileSuffix;
        this.url = url;
        this.packageName = pkgName;
        this.downloadFolderDir = downloadFolderDir;
    }

    @Override
    public String toString() {
        // Lists most fields but leaves out iconUrl, needNotification and needAutoInstall.
        return "AppDownloadInfo{" +
                "name='" + name + '\'' +
                ", fileSuffix='" + fileSuffix + '\'' +
                ", packageName='" + packageName + '\'' +
                ", fileMd5='" + fileMd5 + '\'' +
                ", url='" + url + '\'' +
                ", downloadPerSize='" + downloadPerSize + '\'' +
                ", downloadSpeed='" + downloadSpeed + '\'' +
                ", downloadFolderDir='" + downloadFolderDir + '\'' +
                ", progress=" + progress +
                ", status=" + status +
                ", finished=" + finished +
                ", total=" + total +
                ", showPopup=" + showPopup +
                ", gameId=" + gameId +
                ", liveId=" + liveId +
                ", liveName='" + liveName + '\'' +
                ", extra='" + extra + '\'' +
                ", mWebId='" + mWebId + '\'' +
                '}';
    }

    public String getWebId() {
        return mWebId;
    }

    public void setWebId(String webId) {
        mWebId = webId;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getDownloadPerSize() {
        return downloadPerSize;
    }

    public void setDownloadPerSize(String downloadPerSize) {
        this.downloadPerSize = downloadPerSize;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public String getDownloadFolderDir() {
        return downloadFolderDir;
    }

    public void setDownloadFolderDir(String downloadFolderDir) {
        this.downloadFolderDir = downloadFolderDir;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isShowPopup() {
        return showPopup;
    }

    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getFinished() {
        return finished;
    }

    public void setFinished(long finished) {
        this.finished = finished;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public int getIntProgress() {
        // Rounds half up to a whole number, e.g. 45.68 gives 46 and 45.5 gives 46.
        return Math.round(progress);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Rounds to two decimals: 45.678 times 100 is 4567.8, Math.round gives 4568, and dividing
        // by 100 stores 45.68.
        this.progress = Math.round(progress * 100) / 100.f;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isNeedNotification() {
        return needNotification;
    }

    public void setNeedNotification(boolean needNotification) {
        this.needNotification = needNotification;
    }

    public boolean isNeedAutoInstall() {
        return needAutoInstall;
    }

    public void setNeedAutoInstall(boolean needAutoInstall) {
        this.needAutoInstall = needAutoInstall;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getLiveId() {
        return liveId;
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public boolean isAppointed() {
        // True only for STATUS_APPOINTED_DONE; STATUS_APPOINTED_NOT_YET (8) returns false.
        return status == STATUS_APPOINTED_DONE;
    }

    // 是否处于下载状态（状态值小于预约状态）
    public boolean isDownloadState(){
        // Includes STATUS_COMPLETE and STATUS_INSTALLED, so a finished or installed task still
        // counts; both appointment codes, 7 and 8, return false.
        return status < STATUS_APPOINTED_DONE;
    }
}
