/*
 * Turns a caller's share request into either a platform share or a local action, and reports
 * progress to the caller's listener. shareToPlatform first validates the request. It then fills in
 * a fallback image and tags URLs with experiment and guid values through prepareParams, and
 * converts the result with toShareParams. Finally it hands the request to the social SDK, copies
 * content to the clipboard, or runs the IM path. SDK results pass through a wrapping listener that
 * forwards each callback to the caller and posts begin and end share events on the app event bus.
 * The copy and IM paths call the caller's listener directly and post no such events.
 */
package com.duowan.kiwi.base.share.impl2.helper;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.PermissionUtils;
import com.duowan.biz.util.ToastUtil;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.share.api2.KiwiShareParams;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.events.IShareEvents;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.impl2.R;
import com.duowan.kiwi.ui.widget.KiwiAlert;
import com.dallevex.fig.util.SystemInfoUtils;
import com.dallevex.mobile.experiment.ExperimentManager;
import com.dallevex.mtp.utils.FP;
import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.share.HYShareHelper;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

/**
 * Share helper
 */
public class KiwiShareHelper {

    /**
     * Maps the five SDK platform types to an SDK ShareParams and copies the content fields across
     * unchanged. Any other type, such as Copy, IM or Save, yields null.
     */
    public static ShareParams toShareParams(KiwiShareParams key) {
        ShareParams.Type shareType;
        switch (key.type) {
            case WeiXin:
                shareType = ShareParams.Type.WeiXin;
                break;
            case Circle:
                shareType = ShareParams.Type.Circle;
                break;
            case QQ:
                shareType = ShareParams.Type.QQ;
                break;
            case QZone:
                shareType = ShareParams.Type.QZone;
                break;
            case SinaWeibo:
                shareType = ShareParams.Type.SinaWeibo;
                break;
            default:
                return null;
        }
        ShareParams shareParams = new ShareParams(shareType);

        shareParams.contentType = key.contentType;
        shareParams.title = key.title;
        shareParams.message = key.message;
        shareParams.url = key.url;
        shareParams.imageUrl = key.imageUrl;
        shareParams.image = key.image;
        shareParams.imageResId = key.imageResId;
        shareParams.miniProgramPath = key.miniProgramPath;
        shareParams.miniProgramId = key.miniProgramId;

        return shareParams;
    }

    /**
     * Changes the given params in place and does nothing for null. Because the object is changed
     * rather than replaced, passing the same instance again appends the query parameters a second
     * time.
     */
    public static void prepareParams(KiwiShareParams shareParams) {
        if (shareParams == null) {
            return;
        }

        boolean isHuyaLogo = "https://cdn.example/main/img/logo.png".equals(shareParams.imageUrl);
        boolean isNoShareImage = shareParams.image == null && shareParams.imageResId <= 0 && FP.empty(shareParams.imageUrl);
        // The bundled app icon is used when there is no image at all, meaning no bitmap, no
        // positive resource id and an empty URL. It is also set when the URL equals the fixed logo
        // address, and in that case imageUrl is left as it was.
        if (isHuyaLogo || isNoShareImage) {
            shareParams.imageResId = R.raw.app_icon;
        }

        if (!TextUtils.isEmpty(shareParams.url)) {
            Uri uri = Uri.parse(shareParams.url);
            // Appends the current experiment value as oexp and the guid as guid, URL-encoded by
            // the builder. For example, a/b?x=1 becomes a/b?x=1&oexp=<experiment>&guid=<guid>.
            uri = uri.buildUpon().appendQueryParameter("oexp", ExperimentManager.getDefaultInstance().getExperiment()).appendQueryParameter("guid", WupHelper.getGuid()).build();
            shareParams.url = uri.toString();
        }

        if (!TextUtils.isEmpty(shareParams.miniProgramPath)) {
            Uri uri = Uri.parse(shareParams.miniProgramPath);
            uri = uri.buildUpon().appendQueryParameter("oexp", ExperimentManager.getDefaultInstance().getExperiment()).appendQueryParameter("guid", WupHelper.getGuid()).build();
            String miniProgramPath = uri.toString();
            // After the two parameters are appended the path always has a query, so joining with
            // an ampersand gives a well-formed result such as p?oexp=..&guid=..&source=adr_app.
            if (!TextUtils.isEmpty(miniProgramPath)) {
                miniProgramPath += "&source=adr_app";
            }
            shareParams.miniProgramPath = miniProgramPath;
        }

    }

    /**
     * Entry point for one share; the activity must be non-null. A null listener is tolerated on
     * the SDK path, but the Copy and IM branches need a non-null one because they call it
     * directly.
     */
    public static void shareToPlatform(@NonNull final Activity activity, final KiwiShareParams shareParams, final KiwiShareListener kiwiListener) {
        KLog.info("KiwiShareHelper", "shareToPlatform, shareParams = %s", shareParams);

        // Each SDK callback reports the caller's original KiwiShareParams, not the converted SDK
        // params. Start posts BeginLiveShare, while error, success and cancel each post
        // EndLiveShare.
        OnShareListener wrapListener = new OnShareListener() {
            @Override
            public void onShareStart(ShareParams params) {
                KLog.info("KiwiShareHelper", "wrapListener.onStart");

                if (kiwiListener != null) {
                    kiwiListener.onStart(shareParams);
                }

                ArkUtils.send(new IShareEvents.BeginLiveShare(null));
            }

            @Override
            public void onShareError(ShareParams params, ShareErrorType errType) {
                KLog.info("KiwiShareHelper", "wrapListener.onFailed, OnShareListener.ShareErrorType: %s", errType);

                if (kiwiListener != null) {
                    kiwiListener.onFailed(shareParams, errType);
                }

                // Only a missing target app shows a toast naming that app. params is read only in
                // this branch, so the null params passed for invalid input or unsupported types
                // are never dereferenced.
                if (errType == ShareErrorType.NOT_INSTALL) {
                    String className;
                    switch (params.type) {
                        case SinaWeibo:
                            className = BaseApp.gContext.getResources().getString(R.string.title_share_sina);
                            break;
                        case WeiXin:
                        case Circle:
                            className = BaseApp.gContext.getResources().getString(R.string.title_share_wechat);
                            break;
                        case QQ:
                        case QZone:
                            className = BaseApp.gContext.getResources().getString(R.string.title_share_qq);
                            break;
                        default:
                            className = "QQ";
                    }
                    ToastUtil.showShortToast(String.format(BaseApp.gContext.getResources().getString(R.string.share_not_install), className));
                }

                ArkUtils.send(new IShareEvents.EndLiveShare(null));
            }

            @Override
            public void onShareSuccess(ShareParams params) {
                KLog.info("KiwiShareHelper", "wrapListener.onSuccess");

                if (kiwiListener != null) {
                    kiwiListener.onSuccess(shareParams);
                }

                ArkUtils.send(new IShareEvents.EndLiveShare(null));
            }

            @Override
            public void onShareCancel(ShareParams params) {
                KLog.info("KiwiShareHelper", "wrapListener.onCancel");

                if (kiwiListener != null) {
                    kiwiListener.onCancel(shareParams);
                }

                ArkUtils.send(new IShareEvents.EndLiveShare(null));
            }
        };

        // Invalid input still yields a start callback followed by an INVALID_PARAMETER error, so
        // listeners see the same start-then-end sequence as a real share.
        if (shareParams == null || shareParams.type == null || shareParams.contentType == null) {
            KLog.error("KiwiShareHelper", "shareToPlatform return, cause: invalid shareParams");
            wrapListener.onShareStart(null);
            wrapListener.onShareError(null, OnShareListener.ShareErrorType.INVALID_PARAMETER);
            return;
        }

        // prepareParams must run before the conversion, because toShareParams copies the url,
        // miniProgramPath and image fields as they stand at that moment.
        prepareParams(shareParams);
        final ShareParams sharedParams = toShareParams(shareParams);

        // Picture shares need storage write permission. Without it the method returns with no
        // listener callback or share event, and nothing here resumes the share once permission is
        // granted.
        if (ShareParams.ContentType.PIC.equals(shareParams.contentType) && !PermissionUtils.hasSelfPermission(activity.getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again. In that case a dialog offers to open
            // this app's system settings page instead of requesting directly.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                final KiwiAlert.Builder dialogBuilder = new KiwiAlert.Builder(activity);
                dialogBuilder.setMessage(R.string.share_need_permission);
                dialogBuilder.setPositiveButton(R.string.to_authorise);
                dialogBuilder.setNegativeButton(R.string.cancel);
                dialogBuilder.setOnButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            try {
                                activity.startActivityForResult(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                        .setData(Uri.fromParts("package", activity.getPackageName(), null)), 0x170);
                            } catch (Exception e) {
                            }
                        }
                    }
                });
                dialogBuilder.show();
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0xB2);
            }
            return;
        }

        switch (shareParams.type) {
            case WeiXin:
            case Circle:
            case QQ:
            case QZone:
            case SinaWeibo:
                // Only SinaWeibo forces portrait, and only when the activity is landscape, before
                // the SDK is called.
                if (KiwiShareType.SinaWeibo.equals(shareParams.type) && SocialSdkHelper.isLandscape(activity)) {
                    KLog.info("KiwiShareHelper", "shareToPlatform, request portrait");
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                HYShareHelper.share(activity, sharedParams, wrapListener);
                break;
            case Copy:
                // Copy and IM get the caller's listener rather than wrapListener, so they post no
                // BeginLiveShare or EndLiveShare events.
                copyShareContent(activity, shareParams, kiwiListener);
                break;
            case IM:
                shareToIm(activity, shareParams, kiwiListener);
                break;
            default:
                KLog.error("KiwiShareHelper", "shareToPlatform return, cause: unsupported platform");
                // Any other type, including Save, ends with start and an UNKNOWN error.
                // sharedParams is null here because toShareParams converts only the five SDK
                // platforms.
                wrapListener.onShareStart(sharedParams);
                wrapListener.onShareError(sharedParams, OnShareListener.ShareErrorType.UNKNOWN);
                break;
        }
    }

    /**
     * IM分享
     *
     * @param activity  上下文
     * @param shareParams 虎牙分享参数
     * @param kListener 回调
     */
    public static void shareToIm(@NonNull Activity activity, @NonNull KiwiShareParams shareParams, @NonNull KiwiShareListener kListener) {
        // Reports start and then a failure in every case: INVALID_PARAMETER for a link with an
        // empty URL, IM_SHARE_FAILED for a link with a URL, and UN_SUPPORT_MEDIA_TYPE for other
        // content types.
        kListener.onStart(shareParams);
        switch (shareParams.contentType) {
            case LINK:
                if (TextUtils.isEmpty(shareParams.url)) {
                    kListener.onFailed(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                } else {
                    kListener.onFailed(shareParams, OnShareListener.ShareErrorType.IM_SHARE_FAILED);
                }
                break;
            default:
                kListener.onFailed(shareParams, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
        }
    }

    /**
     * 复制分享内容
     *
     * @param context 上下文
     * @param shareParams 虎牙分享参数
     * @param kListener 回调
     */
    public static void copyShareContent(@NonNull Context context, @NonNull KiwiShareParams shareParams, @NonNull KiwiShareListener kListener) {
        // Reports start, then success after copying or failure. LINK copies url and PIC copies
        // imageUrl. An empty source gives INVALID_PARAMETER, and other content types give
        // UN_SUPPORT_MEDIA_TYPE. On success the listener is called before the toast.
        kListener.onStart(shareParams);
        switch (shareParams.contentType) {
            case LINK:
                if (TextUtils.isEmpty(shareParams.url)) {
                    kListener.onFailed(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                } else {
                    copyToClipboard(shareParams.url);
                    kListener.onSuccess(shareParams);
                    ToastUtil.showToast(R.string.toast_copy_success);
                }
                break;
            case PIC:
                if (TextUtils.isEmpty(shareParams.imageUrl)) {
                    kListener.onFailed(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                } else {
                    copyToClipboard(shareParams.imageUrl);
                    kListener.onSuccess(shareParams);
                    ToastUtil.showToast(R.string.toast_copy_success);
                }
                break;
            default:
                kListener.onFailed(shareParams, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
        }
    }

    public static void copyToClipboard(String url) {
        // Uses the application context, so no activity is needed; the clip carries the given text
        // under a fixed label.
        ClipboardManager clipboard = (ClipboardManager) BaseApp.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("simple text", url);
        SystemInfoUtils.setPrimaryClip(clipboard, clip);

    }

}
