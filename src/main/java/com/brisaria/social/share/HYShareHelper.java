/*
 * Dispatches share requests to a platform-specific ISocialStrategy and relays that platform's
 * callbacks back to it. share() first validates its arguments and checks SDK initialization. For
 * picture shares without storage permission, it parks the arguments in static fields and asks for
 * the permission; onRequestPermissionsResult later resumes or fails the share. The host must
 * forward activity results, permission results, WeChat responses and Weibo intents to these static
 * methods. Each of them acts on the strategy saved by the most recent dispatch.
 */
package com.brisaria.social.share;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import com.dallevex.mtp.api.MTPApi;
import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.base.DouYinSocialStrategy;
import com.brisaria.social.base.ISocialStrategy;
import com.brisaria.social.base.QQSocialStrategy;
import com.brisaria.social.base.SocialTool;
import com.brisaria.social.base.WXSocialStrategy;
import com.brisaria.social.base.WeiboSocialStrategy;
import com.brisaria.social.share.listener.OnShareListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class HYShareHelper {

    /**
     * Strategy of the most recently dispatched share; static, so only one share's callbacks can be
     * routed at a time.
     */
    public static ISocialStrategy socialStrategy;

    /**
     * Forwards the result to the current strategy, then, for Weibo, also passes the same intent to
     * handleShareResult. Any Throwable is logged and swallowed, so a failing strategy never
     * crashes the host's onActivityResult.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (socialStrategy != null) {
                socialStrategy.onActivityResult(requestCode, resultCode, data);
            }
            else {
                SocialTool.log("onActivityResult share strategy is null");
            }
            if(socialStrategy instanceof WeiboSocialStrategy){
                ((WeiboSocialStrategy)socialStrategy).handleShareResult(data);
            }
        }catch (Throwable throwable){
            MTPApi.LOGGER.error("SocialSDK","onShareActivityResult error:" + throwable.getMessage());
        }
    }

    /**
     * Share deferred while the storage permission request is pending. These fields are set in
     * share() and cleared when the permission result arrives.
     */
    public static Activity temActivity;
    public static ShareParams temShareParams;
    public static OnShareListener temListener;

    public static void onRequestPermissionsResult(int requestCode,
        @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        // Only a single granted WRITE_EXTERNAL_STORAGE result for request code 11946, the code
        // share() uses, resumes the share. Any other result for that code clears these fields and
        // reports an error to the listener.
        if ((11946 == requestCode) && (permissions.length == 1) && (android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permissions[0])) && (grantResults.length == 1) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
            // The fields are cleared only after share() returns. Permission is now granted, so
            // share() dispatches straight to a strategy; if temListener was null, share() just
            // logs and returns.
            share(temActivity, temShareParams, temListener);

            temActivity = null;
            temShareParams = null;
            temListener = null;
        }
        else if (11946 == requestCode) {
            // Copies are taken before clearing so the listener can still be told after the pending
            // state is reset.
            OnShareListener listener = temListener;
            ShareParams params = temShareParams;
            temActivity = null;
            temShareParams = null;
            temListener = null;
            if (listener != null) {
                listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
            }
        }
    }

    /**
     * 微信分享回调
     */
    public static void onWxResp(BaseResp resp) {
        // Responses arriving while a non-WeChat strategy (or none) is current are dropped.
        if (socialStrategy instanceof WXSocialStrategy) {
            ((WXSocialStrategy) socialStrategy).handleResponse(resp);
        }
    }

    /**
     * WB SDK 回调
     */
    public static void onWbIntent(Intent intent) {

        if (socialStrategy instanceof WeiboSocialStrategy) {
            ((WeiboSocialStrategy) socialStrategy).handleShareResult(intent);
        }

    }

    /**
     * 分享
     */
    synchronized public static void share(Activity activity, ShareParams shareParams, OnShareListener listener) {
        // With no listener there is nowhere to report, so the request is only logged.
        if (listener == null) {
            SocialTool.log("share error listener is null");
            return;
        }
        // Both branches report the same INVALID_PARAMETER; when both arguments are null it is
        // logged as a null shareParams.
        if((shareParams == null) || (activity == null)){
            if(shareParams == null){
                listener.onShareError(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                SocialTool.log("share error shareParams is null");
            }
            else{
                listener.onShareError(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                 SocialTool.log("share error actvity is null");
            }
            return;
        }

        // A failed initialization is reported as RUNTIME_ERROE rather than thrown.
        if(!SocialSdkHelper.ensureInitialized(activity)) {
            listener.onShareError(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
            return;
        }

        // Only PIC content needs storage permission. The request code 11946 must match the one
        // checked in onRequestPermissionsResult, which receives the parked activity, params and
        // listener.
        if ((ShareParams.ContentType.PIC.equals(shareParams.contentType))
            && (PermissionChecker.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PermissionChecker.PERMISSION_GRANTED)) {
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 11946);

            temActivity = activity;
            temShareParams = shareParams;
            temListener = listener;
        }
        else {
            // socialStrategy is replaced only after the new strategy's share() returns, and only
            // on branches that create one. A missing app or Unknown leaves the previous strategy
            // receiving callbacks. A null type makes this switch throw NullPointerException.
            switch (shareParams.type) {
            case QQ:
            case QZone:
                if (SocialTool.isInstalled(activity,"com.tencent.mobileqq")) {
                    QQSocialStrategy qqStrategy = new QQSocialStrategy();
                    qqStrategy.share(activity, shareParams, listener);
                    socialStrategy = qqStrategy;
                }
                else {
                    listener.onShareError(shareParams, OnShareListener.ShareErrorType.NOT_INSTALL);
                }
                break;
            case WeiXin:
            case WXCollect:
            case Circle:
                if (SocialTool.isInstalled(activity,"com.tencent.mm")) {
                    WXSocialStrategy wxStrategy = new WXSocialStrategy();
                    wxStrategy.share(activity, shareParams, listener);
                    socialStrategy = wxStrategy;
                }
                else {
                    listener.onShareError(shareParams, OnShareListener.ShareErrorType.NOT_INSTALL);
                }
                break;
            // Unlike the other platforms, Weibo is dispatched without an installed-app check.
            case SinaWeibo:
                WeiboSocialStrategy weiboStrategy = new WeiboSocialStrategy();
                weiboStrategy.share(activity, shareParams, listener);
                socialStrategy = weiboStrategy;
                break;
            case DouYin:
                if(SocialTool.isInstalled(activity,"com.ss.android.ugc.aweme")){
                    DouYinSocialStrategy douYinSocialStrategy = new DouYinSocialStrategy();
                    douYinSocialStrategy.share(activity, shareParams, listener);
                    socialStrategy = douYinSocialStrategy;
                }
                else {
                    listener.onShareError(shareParams, OnShareListener.ShareErrorType.NOT_INSTALL);
                }
                break;
            // Unknown logs and reports INVALID_PARAMETER to the listener.
            case Unknown:
                SocialTool.log("not support logout");
                listener.onShareError(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                break;
            }
        }
    }
}
