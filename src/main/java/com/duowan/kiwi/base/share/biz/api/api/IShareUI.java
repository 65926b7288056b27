/*
 * Declares the share UI operations: showing a share board, sharing straight to one platform,
 * sharing prepared parameters, text or a link, and managing the board state. The board-style calls
 * take a ShareCallback for results plus an OnShareBoardListener2, while single-platform and
 * parameter calls take only the callback. Every share variant except shareText and shareLink also
 * takes a ShareReportParam for reporting.
 */
package com.duowan.kiwi.base.share.biz.api.api;

import android.app.Activity;

import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.duowan.kiwi.base.share.biz.api.model.ShareReportParam;
import com.duowan.kiwi.base.share.biz.api.proxy.IShareParamsProxy;
import com.brisaria.share.HYShareHelper;

import ryxq.NonNull;
import ryxq.ShareCallback;

public interface IShareUI {
    /**
     * Share content is identified by a presenter id and a source id instead of prepared
     * parameters.
     */
    void showShareBoardWithIds(@NonNull Activity activity, long presenterId, final long sourceId, @NonNull ShareReportParam param, ShareCallback controller, OnShareBoardListener2 listener);

    /**
     * Share parameters come from the proxy, which is asked for them per platform type, so the
     * caller can give each platform different content.
     */
    void showShareBoardWithProxy(@NonNull Activity activity, @NonNull IShareParamsProxy proxy, @NonNull ShareReportParam param, ShareCallback controller, OnShareBoardListener2 listener);

    boolean isShowing();

    void hide();

    /**
     * 分享到指定平台
     * @param type              分享类型
     * @param activity          调用分享的activity
     * @param dtReportParam    上报参数
     * @param listener          回调
     */
    void shareToPlatformWithIds(HYShareHelper.Type type, @NonNull Activity activity, final long anchorId,
                                @NonNull ShareReportParam dtReportParam, ShareCallback listener);

    /**
     * 分享到指定平台
     * @param type              分享类型
     * @param activity          调用分享的activity
     * @param dtReportParam    上报参数
     * @param listener          监听结果
     */
    void shareToPlatformWithOptions(HYShareHelper.Type type, @NonNull Activity activity, boolean isLandscape,
                                    boolean isInClanWeb, boolean isFull, @NonNull ShareReportParam dtReportParam,
                                    ShareCallback listener);

    /**
     * Opens a board like the show methods, but describes the share through layout flags instead of
     * ids or a proxy.
     */
    void shareWithOptions(@NonNull Activity activity, boolean isLandscape, boolean isInClanWeb, boolean isFull,
                          @NonNull ShareReportParam dtReportParam, ShareCallback listener, OnShareBoardListener2 boardListener);

    void shareWithParams(@NonNull Activity activity, HYShareHelper.ShareParams shareParams, @NonNull ShareReportParam dtReportParam, ShareCallback listener);

    /**
     * Takes the same inputs as shareWithParams plus an uploadEvent flag.
     */
    void shareWithParamsFlag(@NonNull Activity activity, HYShareHelper.ShareParams shareParams, @NonNull ShareReportParam dtReportParam,
                             ShareCallback listener, boolean uploadEvent);

    void shareText(Activity activity, String text);

    void clearShareState();

    void destroy();

    /**
     * Unlike the other share calls, this takes a web URL and two flags but no report param and no
     * callback.
     */
    void shareLink(Activity activity, boolean anchorShareFlag, String webUrl, boolean saveFig);
}
