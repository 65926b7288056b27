/*
 * Connects the app to the Tencent QQ SDK for login and for sharing to QQ and QZone. init creates
 * the SDK instance in the shared SocialSdkHelper.tencent, and login and share call it directly, so
 * init has to run first. The login and share results can come back two ways: through the
 * IUiListener handed to the SDK call, or through onActivityResult when the host Activity forwards
 * the result. To let both paths reach the caller, the in-flight share listener and params and the
 * login wrapper sit in static volatile fields. Each share callback clears the share fields, and
 * QQListener passes on only its first login result.
 */
package com.brisaria.social.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.dallevex.mtp.social.base.PlatformConfig;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class QQSocialStrategy implements ISocialStrategy {
    /**
     * Listener of the share currently in flight. The onActivityResult callbacks read it, and every
     * share outcome sets it back to null, so null means no share is pending.
     */
    public static volatile OnShareListener shareListener;
    /**
     * Params that go with shareListener. They are handed back to the listener on any outcome and
     * cleared together with it.
     */
    public static volatile ShareParams shareParams;
    /**
     * Replaced on every login call. A late callback from an earlier login calls getQQListener(),
     * so it reaches whichever wrapper is current.
     */
    public static volatile QQListener qqListener;

    public static OnShareListener getShareListener() {
        return shareListener;
    }

    /**
     * Returns the value it was given, so the store can be used inline.
     */
    public static OnShareListener setShareListener(OnShareListener shareListener) {
        QQSocialStrategy.shareListener = shareListener;
        return shareListener;
    }

    public static ShareParams getShareParams() {
        return shareParams;
    }

    public static ShareParams setShareParams(ShareParams shareParams) {
        QQSocialStrategy.shareParams = shareParams;
        return shareParams;
    }

    public static QQListener getQQListener() {
        return qqListener;
    }

    @Override
    public boolean init(Context context) {
        // Uses the application context rather than the Activity, so the SDK instance stays valid
        // after the calling screen is gone.
        SocialSdkHelper.tencent = Tencent.createInstance(PlatformConfig.qqAppId, context.getApplicationContext());
        // Returns false only when the SDK hands back null. The null instance is still stored, and
        // login and share would then dereference it.
        return SocialSdkHelper.tencent != null;
    }

    /**
     * A login is started only when the SDK reports no valid session. If the session is still
     * valid, the method returns without calling the listener at all.
     */
    public void login(Activity activity, OnLoginListener listener) {
        // Wraps the caller's listener so that only one result is delivered, even when both this
        // IUiListener and the 11101 branch of onActivityResult report the same login.
        qqListener = new QQListener(listener);
        if (!SocialSdkHelper.tencent.isSessionValid()) {
            IUiListener uiListener = new IUiListener() {

                @Override
                public void onError(UiError error) {
                    // The wrapper can be replaced between the SDK call and this callback, so it is
                    // read again at callback time rather than captured.
                    if (getQQListener() != null) {
                        getQQListener().onLoginError(OnLoginListener.LoginErrorType.NORMAL_ERROE, error.errorMessage);
                    }
                    SocialTool.log("qq login error: code:" + error.errorCode + "|detail:" + error.errorDetail + "|message:" + error.errorMessage);
                }

                @Override
                public void onCancel() {
                    if (getQQListener() != null) {
                        getQQListener().onLoginError(OnLoginListener.LoginErrorType.NORMAL_CANCEL, "userCancel");
                    }
                }

                @Override
                public void onComplete(Object response) {
                    // A response that is not a JSONObject is only dropped, and the caller gets
                    // neither success nor error.
                    if (response instanceof JSONObject) {
                        JSONObject json = (JSONObject) response;
                        SocialTool.log("qq login successful");
                        try {
                            // getString throws JSONException if a key is missing. Here that
                            // includes expires_time, so an answer without it counts as a parse
                            // error, unlike the lenient parse in onActivityResult.
                            String openid = json.getString("openid");
                            String token = json.getString("access_token");
                            String exipres_time = json.getString("expires_time");
                            SocialTool.log("get token result:"
                                    + "\nopenid:" + openid
                                    + "|access_token:***"
                                    + "|expires_time:" + exipres_time
                                    + "|scope:"
                                    + "|unionid:");
                            // Arguments in order: token, openid, openid again as unionId, an empty
                            // fourth argument, and the expiry string in the fifth slot.
                            if (getQQListener() != null) {
                                //没有 unionID ,openid 代替
                                getQQListener().onLoginSuccess(token, openid, openid, "", exipres_time);
                            }
                        } catch (JSONException e) {
                            SocialTool.log("token parser error");
                            e.printStackTrace();
                            if (getQQListener() != null) {
                                getQQListener().onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "qq: parar token result error");
                            }
                        }
                    }
                }
            };
            // The status returned here is only logged. The actual login result arrives later
            // through uiListener or through onActivityResult.
            final int status = SocialSdkHelper.tencent.login(activity, "get_simple_userinfo", uiListener);
            // Any status not listed below, and each listed one, only produces a log line. None of
            // them ends the login or calls the listener.
            switch (status) {
                case 0:
                    SocialTool.log("qq login normal");
                    break;
                case 1:
                    SocialTool.log("qq login with Activity");
                    break;
                case 2:
                    SocialTool.log("qq login with h5 or download");
                    break;
                case -1:
                    SocialTool.log("qq login error");
                    break;
            }
        }
    }

    /**
     * Fills a Bundle according to contentType and target type, then calls shareToQQ or
     * shareToQzone. Every branch ends in exactly one of three things: an SDK call whose callbacks
     * report and clear the state, an immediate error with the state cleared, or the early
     * null-params return.
     */
    public void share(Activity activity, ShareParams shareParams, OnShareListener shareListener) {
        // Null params are reported as INVALID_PARAMETER and the static fields are left untouched,
        // so a share already pending keeps its listener.
        if (shareParams == null) {
            SocialTool.log("qq share error , params null");
            if (shareListener != null) {
                shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
            }
            return;
        }
        Bundle params = new Bundle();
        // Stored before the SDK call so that onActivityResult can find the pending share if the
        // result comes back through the Activity.
        setShareParams(shareParams);
        setShareListener(shareListener);
        // Runs before the content type is checked, so even unsupported combinations get
        // onShareStart followed by onShareError.
        shareListener.onShareStart(shareParams);
        // Supported pairs are LINK, PIC and MIN for both QQ and QZone, plus VIDEO for QZone only.
        // Any other combination is rejected with an error.
        switch (shareParams.contentType) {
            case LINK:
                if (shareParams.type == ShareParams.Type.QQ) {
                    params.putInt("req_type", 1);
                    params.putString("targetUrl", shareParams.url);
                    params.putString("title", shareParams.title);
                    params.putString("summary", shareParams.message);
                    params.putString("imageUrl", shareParams.imageUrl);
                    // These callbacks use the listener and params captured from the method
                    // arguments, not the static fields. They always notify the caller, then clear
                    // the static fields so that the onActivityResult callbacks find null and skip.
                    SocialSdkHelper.tencent.shareToQQ(activity, params, new IUiListener() {
                        @Override
                        public void onCancel() {

                            SocialTool.log("qq pic share onCancel");
                            shareListener.onShareCancel(shareParams);
                            setShareListener(null);
                            setShareParams(null);
                        }

                        @Override
                        public void onComplete(Object object) {

                            SocialTool.log("qq pic share onComplete");
                            shareListener.onShareSuccess(shareParams);
                            setShareListener(null);
                            setShareParams(null);
                        }

                        @Override
                        public void onError(UiError error) {
                            SocialTool.log("qq pic share onError:" + error.errorMessage + "|" + error.errorDetail);
                            shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            setShareListener(null);
                            setShareParams(null);
                        }
                    });
                } else if (shareParams.type == ShareParams.Type.QZone) {
                    // QZone takes the image as a string list rather than a single string, so it is
                    // wrapped in a one-element ArrayList.
                    params.putInt("req_type", 1);
                    params.putString("title", shareParams.title);
                    params.putString("summary", shareParams.message);
                    params.putString("targetUrl", shareParams.url);
                    if (shareParams.imageUrl != null) {
                        params.putStringArrayList("imageUrl", new ArrayList<>(Arrays.asList(shareParams.imageUrl)));
                    }
                    // Both branches write the same key, so a non-null imageUrls replaces imageUrl.
                    // For example, with imageUrl "a" and imageUrls ["b","c"] the bundle holds
                    // ["b","c"].
                    if (shareParams.imageUrls != null) {
                        params.putStringArrayList("imageUrl", new ArrayList<>(shareParams.imageUrls));
                    }
                    SocialSdkHelper.tencent.shareToQzone(activity, params, new IUiListener() {
                        @Override
                        public void onCancel() {

                            SocialTool.log("qzone link share onCancel");
                            shareListener.onShareCancel(shareParams);
                            setShareListener(null);
                            setShareParams(null);
                        }

                        @Override
                        public void onComplete(Object object) {

                            SocialTool.log("qzone link share onComplete");
                            shareListener.onShareSuccess(shareParams);
                            setShareListener(null);
                            setShareParams(null);
                        }

                        @Override
                        public void onError(UiError error) {

                            SocialTool.log("qzone link share onError:" + error.errorMessage + "|" + error.errorDetail);
                            shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            setShareListener(null);
                            setShareParams(null);
                        }
                    });
                } else {
                    // A LINK share with neither the QQ nor the QZone type fails here and clears
                    // the pending state without calling the SDK.
                    shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    // Writes the fields directly, which has the same effect as the setters used in
                    // the callbacks.
                    QQSocialStrategy.shareListener = null;
                    QQSocialStrategy.shareParams = null;
                }
                break;
            case PIC:
                if (shareParams.type == ShareParams.Type.QQ) {
                    // A title or a message alone is enough for the image-and-text form. For
                    // example, title "Hi" with an empty message takes this branch, and both empty
                    // take the image-only branch.
                    if (!SocialTool.isEmpty(shareParams.title) || !SocialTool.isEmpty(shareParams.message)) {
                        SocialTool.log("qq pic share Image and Text");
                        params.putInt("req_type", 1);
                        params.putString("title", shareParams.title);
                        params.putString("summary", shareParams.message);
                        params.putString("targetUrl", shareParams.url);
                        params.putString("imageUrl", shareParams.imageUrl);
                    } else {
                        SocialTool.log("qq pic share onlyImage");
                        // The image-only form sends no title, summary or target URL, and passes
                        // imageUrl under the local-path key. imageUrl therefore has to be a file
                        // path here, not a web URL.
                        params.putInt("req_type", 5);
                        params.putString("imageLocalUrl", shareParams.imageUrl);
                    }
                    SocialSdkHelper.tencent.shareToQQ(activity, params, new IUiListener() {
                        @Override
                        public void onCancel() {

                            SocialTool.log("qq pic share onCancel");
                            shareListener.onShareCancel(shareParams);
                            setShareListener(null);
                            setShareParams(null);
                        }

                        @Override
                        public void onComplete(Object object) {

                            SocialTool.log("qq pic share onComplete");
                            shareListener.onShareSuccess(shareParams);
                            setShareListener(null);
                            setShareParams(null);
                        }

                        @Override
                        public void onError(UiError error) {

                            SocialTool.log("qq pic share onError:" + error.errorMessage + "|" + error.errorDetail);
                            shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            setShareListener(null);
                            setShareParams(null);
                        }
                    });
                } else if (shareParams.type == ShareParams.Type.QZone) {
                    // Builds the same fields as the QZone LINK branch, including the rule that
                    // imageUrls replaces imageUrl.
                    params.putInt("req_type", 1);
                    params.putString("title", shareParams.title);
                    params.putString("summary", shareParams.message);
                    params.putString("targetUrl", shareParams.url);
                    if (shareParams.imageUrl != null) {
                        params.putStringArrayList("imageUrl", new ArrayList<>(Arrays.asList(shareParams.imageUrl)));
                    }
                    if (shareParams.imageUrls != null) {
                        params.putStringArrayList("imageUrl", new ArrayList<>(shareParams.imageUrls));
                    }
                    SocialSdkHelper.tencent.shareToQzone(activity, params, new IUiListener() {
                        @Override
                        public void onCancel() {
                            SocialTool.log("qzone pic share onCancel");
                            shareListener.onShareCancel(shareParams);
                            setShareListener(null);
                            setShareParams(null);
                        }

                        @Override
                        public void onComplete(Object object) {
                            SocialTool.log("qzone pic share onComplete");
                            shareListener.onShareSuccess(shareParams);
                            setShareListener(null);
                            setShareParams(null);
                        }

                        @Override
                        public void onError(UiError error) {
                            SocialTool.log("qzone pic share onError:" + error.errorMessage + "|" + error.errorDetail);
                            shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            setShareListener(null);
                            setShareParams(null);
                        }
                    });
                } else {
                    shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    QQSocialStrategy.shareListener = null;
                    QQSocialStrategy.shareParams = null;
                }
                break;
            case VIDEO:
                // Video to QQ is refused as UN_SUPPORT_MEDIA_TYPE before any SDK call, and the
                // pending state is cleared.
                if (shareParams.type == ShareParams.Type.QQ) {
                    shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                    QQSocialStrategy.shareListener = null;
                    QQSocialStrategy.shareParams = null;
                } else if (shareParams.type == ShareParams.Type.QZone) {
                    // The title goes under summary and the path comes from miniProgramUserName. No
                    // title, target URL or image key is set for the video share.
                    params.putInt("req_type", 1);
                    params.putString("summary", shareParams.title);
                    params.putString("videoPath", shareParams.miniProgramUserName);
                    SocialSdkHelper.tencent.shareToQzone(activity, params, new IUiListener() {
                        @Override
                        public void onCancel() {
                            SocialTool.log("qzone video share onCancel");
                            shareListener.onShareCancel(shareParams);
                            setShareListener(null);
                            setShareParams(null);
                        }

                        @Override
                        public void onComplete(Object object) {
                            SocialTool.log("qzone video share onComplete");
                            shareListener.onShareSuccess(shareParams);
                            setShareListener(null);
                            setShareParams(null);
                        }

                        @Override
                        public void onError(UiError error) {
                            SocialTool.log("qzone video share onError:" + error.errorMessage + "|" + error.errorDetail);
                            shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            setShareListener(null);
                            setShareParams(null);
                        }
                    });
                } else {
                    shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    QQSocialStrategy.shareListener = null;
                    QQSocialStrategy.shareParams = null;
                }
                break;
            case MIN:
                if (shareParams.type == ShareParams.Type.QQ) {
                    // A fresh Bundle is built, so nothing from the shared params bundle is sent
                    // with the mini program share.
                    Bundle params2 = new Bundle();
                    params2.putString("title", shareParams.title);
                    params2.putString("summary", shareParams.message);
                    params2.putString("targetUrl", shareParams.url);
                    params2.putString("imageUrl", shareParams.imageUrl);
                    params2.putString("mini_program_appid", shareParams.miniProgramId);
                    params2.putString("mini_program_path", shareParams.miniProgramPath);
                    // The type "3" and req_type 7 are fixed constants, the same for QQ and QZone.
                    // Only the appid and path come from ShareParams.
                    params2.putString("mini_program_type", "3");
                    params2.putInt("req_type", 7);
                    SocialSdkHelper.tencent.shareToQQ(activity, params2, new IUiListener() {
                        @Override
                        public void onCancel() {

                            SocialTool.log("qq miniprogram share onCancel");
                            shareListener.onShareCancel(shareParams);
                            setShareListener(null);
                            setShareParams(null);
                        }

                        @Override
                        public void onComplete(Object object) {

                            SocialTool.log("qq miniprogram share onComplete");
                            shareListener.onShareSuccess(shareParams);
                            setShareListener(null);
                            setShareParams(null);
                        }

                        @Override
                        public void onError(UiError error) {
                            SocialTool.log("qq miniprogram share onError:" + error.errorMessage + "|" + error.errorDetail);
                            shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            setShareListener(null);
                            setShareParams(null);
                        }
                    });
                } else if (shareParams.type == ShareParams.Type.QZone) {
                    // The QZone variant sends the same mini program fields as the QQ one but omits
                    // targetUrl.
                    Bundle params2 = new Bundle();

                    params2.putString("title", shareParams.title);
                    params2.putString("summary", shareParams.message);
                    params2.putString("imageUrl", shareParams.imageUrl);
                    params2.putString("mini_program_appid", shareParams.miniProgramId);
                    params2.putString("mini_program_path", shareParams.miniProgramPath);
                    params2.putString("mini_program_type", "3");
                    params2.putInt("req_type", 7);
                    SocialSdkHelper.tencent.shareToQzone(activity, params2, new IUiListener() {
                        @Override
                        public void onCancel() {

                            SocialTool.log("qzone miniprogram share onCancel");
                            shareListener.onShareCancel(shareParams);
                            setShareListener(null);
                            setShareParams(null);
                        }

                        @Override
                        public void onComplete(Object object) {

                            SocialTool.log("qzone miniprogram share onComplete");
                            shareListener.onShareSuccess(shareParams);
                            setShareListener(null);
                            setShareParams(null);
                        }

                        @Override
                        public void onError(UiError error) {

                            SocialTool.log("qzone miniprogram share onError:" + error.errorMessage + "|" + error.errorDetail);
                            shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            setShareListener(null);
                            setShareParams(null);
                        }
                    });
                } else {
                    shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    QQSocialStrategy.shareListener = null;
                    QQSocialStrategy.shareParams = null;
                }
                break;
            default:
                // Reached for any contentType other than the four handled above. It reports
                // INVALID_PARAMETER and clears the pending state.
                shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                QQSocialStrategy.shareListener = null;
                QQSocialStrategy.shareParams = null;
                break;
        }
    }

    /**
     * The host Activity has to forward its onActivityResult here. Otherwise results that the SDK
     * returns through the Activity never reach the share or login listeners.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SocialTool.log("qq onActivityResult");
        // With no SDK instance, nothing is dispatched. The else branch only logs which request
        // code arrived.
        if (SocialSdkHelper.tencent != null) {
            // Runs for every request code and reports through the static share fields. If a share
            // callback has already cleared them, each branch sees null and does nothing.
            Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
                @Override
                public void onCancel() {
                    SocialTool.log("qq Tencent.onActivityResultData cancel");
                    // The listener is read and cleared under no lock, so two callbacks racing here
                    // could both see it as non-null.
                    if (getShareListener() != null) {
                        getShareListener().onShareCancel(getShareParams());
                        setShareListener(null);
                        setShareParams(null);
                    }
                }

                @Override
                public void onComplete(Object object) {
                    SocialTool.log("qq Tencent.onActivityResultData complete");
                    if (getShareListener() != null) {
                        getShareListener().onShareSuccess(getShareParams());
                        setShareListener(null);
                        setShareParams(null);
                    }
                }

                @Override
                public void onError(UiError error) {
                    SocialTool.log("qq Tencent.onActivityResultData error: code:" + error.errorCode + "|detail:" + error.errorDetail + "|message:" + error.errorMessage);
                    if (getShareListener() != null) {
                        // Errors on this path are reported as UNKNOWN, whereas the direct share
                        // callbacks report RUNTIME_ERROE.
                        getShareListener().onShareError(getShareParams(), OnShareListener.ShareErrorType.UNKNOWN);
                        setShareListener(null);
                        setShareParams(null);
                    }
                }
            });
            // 11101: login request
            if (requestCode == 11101) {
                // Only for the login request. The result goes through the same QQListener as
                // login(), and its one-shot rule keeps a second delivery from reaching the caller.
                SocialSdkHelper.tencent.handleResultData(data, new IUiListener() {
                    @Override
                    public void onError(UiError error) {
                        SocialTool.log("qq Tencent.onActivityResultData2 error: code:" + error.errorCode + "|detail:" + error.errorDetail + "|message:" + error.errorMessage);
                        if (getQQListener() != null) {
                            getQQListener().onLoginError(OnLoginListener.LoginErrorType.NORMAL_ERROE, error.errorMessage);
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (getQQListener() != null) {
                            getQQListener().onLoginError(OnLoginListener.LoginErrorType.NORMAL_CANCEL, "userCancel");
                        }
                    }

                    @Override
                    public void onComplete(Object response) {
                        SocialTool.log("qq Tencent.onActivityResultData2 complete");
                        if (response instanceof JSONObject) {
                            JSONObject json = (JSONObject) response;
                            SocialTool.log("qq login successful");
                            try {
                                String openid = json.getString("openid");
                                String token = json.getString("access_token");
                                // Unlike login(), a missing expires_time is tolerated here. It
                                // defaults to an empty string, so only a missing openid or
                                // access_token counts as a parse failure.
                                String exipres_time = "";
                                try {
                                    exipres_time = json.getString("expires_time");
                                } catch (Exception e) {
                                    SocialTool.log("expires_time is null");
                                }

                                SocialTool.log("get token result:"
                                        + "\nopenid:" + openid
                                        + "|access_token:***"
                                        + "|expires_time:" + exipres_time
                                        + "|scope:"
                                        + "|unionid:");
                                // Same argument layout as in login(): openid twice, an empty
                                // fourth argument, and the expiry string fifth.
                                if (getQQListener() != null) {
                                    //没有 unionID ,openid 代替
                                    getQQListener().onLoginSuccess(token, openid, openid, "", exipres_time);
                                }
                            } catch (JSONException e) {
                                SocialTool.log("token parser error");
                                e.printStackTrace();
                                if (getQQListener() != null) {
                                    getQQListener().onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "qq: parar token result error");
                                }
                            }

                        }
                    }
                });
            }
        } else {
            // These branches only log the code and do not notify any listener. A share in flight
            // stays stored until a later result or a new share replaces it.
            if (requestCode == 11103) {
                SocialTool.log("qq onActivityResult code:REQUEST_OLD_SHARE");
            } else if (requestCode == 11104) {
                SocialTool.log("qq onActivityResult code:REQUEST_OLD_QZSHARE");
            } else if (requestCode == 10103) {
                SocialTool.log("qq onActivityResult code:REQUEST_QQ_SHARE");
            } else if (requestCode == 10104) {
                SocialTool.log("qq onActivityResult code:REQUEST_QZONE_SHARE");
            } else if (requestCode == 10105) {
                SocialTool.log("qq onActivityResult code:REQUEST_QQ_FAVORITES");
            } else if (requestCode == 11103) {
                SocialTool.log("qq onActivityResult code:REQUEST_OLD_SHARE");
            }
        }
    }

    /**
     * One-shot adapter. The first success or error is passed to the wrapped listener, and after
     * that the reference is dropped, so every later call does nothing.
     */
    public static class QQListener implements OnLoginListener {
        public OnLoginListener listener;

        public QQListener(OnLoginListener listener) {
            this.listener = listener;
        }

        @Override
        public synchronized void onLoginSuccess(String token, String openId, String unionId, String username, String userImage) {
            if (listener != null) {
                listener.onLoginSuccess(token, openId, unionId, username, userImage);
            }
            // Cleared even when it was already null, which leaves this wrapper permanently inert
            // after its first result.
            listener = null;
        }

        @Override
        public synchronized void onLoginError(LoginErrorType errorType, String errorMsg) {
            if (listener != null) {
                listener.onLoginError(errorType, errorMsg);
            }
            // Same one-shot rule as onLoginSuccess: an error after a success, or a second error,
            // is ignored.
            listener = null;
        }
    }
}
