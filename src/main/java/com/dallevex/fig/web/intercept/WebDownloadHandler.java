/*
 * Handles downloads started from the web view. An APK link gets a download task with auto-install
 * and notification, tagged with the page's "webId" when the current activity is a FigWebActivity.
 * If the download component already knows the URL, the user gets a "still downloading" alert or a
 * toast while the task restarts. Otherwise a confirm dialog starts the task only on its positive
 * button. Any other link goes to the system as an ACTION_VIEW intent.
 */
package com.dallevex.fig.web.intercept;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.AppDownloadInfo;
import com.duowan.kiwi.DownloadServiceListener;
import com.duowan.kiwi.IDownloadComponent;
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert;
import com.dallevex.fig.utils.StartSystemActivity;
import com.dallevex.fig.web.ui.FigWebActivity;
import com.dallevex.hybrid.webview.download.IWebDownloadHandler;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.util.Map;

public class WebDownloadHandler implements IWebDownloadHandler {

    @Override
    public void onDownloadStart(String url, String s1, String s2, String s3, long l) {
        try {
            Uri uri = Uri.parse(url);
            KLog.info(WebDownloadHandler.class.getSimpleName(), "onDownloadStart, url=%s", url);
            // Dialogs and intents use the activity at the top of the app's stack, not the web
            // view's own context.
            Context context = BaseApp.gStack.getCurrentActivity();
            if (uri.getPath().endsWith(".apk")) {
                final AppDownloadInfo info = new AppDownloadInfo(url.substring(url.lastIndexOf("/")),
                        ".apk",
                        url,
                        BaseApp.gContext.getCacheDir().getAbsolutePath());
                // A failure while reading the webId is logged and ignored, so the download still
                // goes ahead.
                try {
                    if (context instanceof FigWebActivity) {
                        Map extraData = ((FigWebActivity) context).getWebView().getExtraData();
                        Object goldAdsId = MapEx.getOrDefault(extraData, "webId", null);
                        // Only a String webId is copied; a missing value or one of another type
                        // leaves it unset.
                        if (goldAdsId instanceof String) {
                            info.setWebId((String) goldAdsId);
                        }
                    }
                } catch (Exception e) {
                    KLog.error(WebDownloadHandler.class.getSimpleName(), e.toString());
                }
                info.setNeedAutoInstall(true);
                info.setNeedNotification(true);
                // For a known URL, a running task only gets an alert, while a stopped one is
                // started again without asking.
                if (ServiceCenter.getService(IDownloadComponent.class).isTaskExist(url)) {
                    if (ServiceCenter.getService(IDownloadComponent.class).isTaskRunning(url)) {
                        KLog.info(WebDownloadHandler.class.getSimpleName(), "应用已在下载");
                        FigKiwiAlert.Builder builder = new FigKiwiAlert.Builder(context);
                        builder.setTitle("应用正在下载,请稍后");
                        builder.setPositive("确认");
                        builder.show();
                    } else {
                        KLog.info(WebDownloadHandler.class.getSimpleName(), "应用重新开始下载");
                        ToastUtil.showShortToast("正在下载，请稍后");
                        // The anonymous listener overrides nothing.
                        ServiceCenter.getService(IDownloadComponent.class).start(BaseApp.gContext, info, new DownloadServiceListener() {
                        });
                    }
                } else {
                    FigKiwiAlert.Builder builder = new FigKiwiAlert.Builder(context);
                    builder.setTitle("下载提示");
                    builder.setMessage("是否确认开始下载该应用？");
                    builder.setPositive("确认");
                    builder.setNegative("取消");
                    builder.setClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The negative button starts nothing.
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                KLog.info(WebDownloadHandler.class.getSimpleName(), "应用开始下载");
                                ServiceCenter.getService(IDownloadComponent.class).start(BaseApp.gContext, info, new DownloadServiceListener() {
                                });
                            }
                        }
                    });
                    builder.show();
                }
            } else {
                // A non-APK link opens in whatever app handles ACTION_VIEW for the URI.
                StartSystemActivity.startWithIntent(context, new Intent(Intent.ACTION_VIEW, uri));
            }
        } catch (Exception e) {
            KLog.error(WebDownloadHandler.class.getSimpleName(), e);
        }
    }
}
