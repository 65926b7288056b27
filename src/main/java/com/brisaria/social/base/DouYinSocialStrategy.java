/*
 * Sends picture and video shares and login authorization requests to Douyin through its open SDK,
 * and turns the results into listener callbacks. share picks a media object by the params' content
 * type, then fills a Share.Request with media, hashtag text, a timestamped state and mini-program
 * info from fillAppInfo. It reports success once the SDK accepts the request. login keeps the
 * listener in a field and starts authorization. The nested callback reads that field to pass a
 * later token response to SocialTool.parseLoginResult or to report an error, so login must run
 * before that callback fires.
 */
package com.brisaria.social.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MicroAppInfo;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

import java.util.ArrayList;

/**
 * 抖音 social 的特殊处理逻辑
 */
public class DouYinSocialStrategy implements ISocialStrategy {
    /**
     * Holds the listener from the latest login call; DouYinLoginCallBack reads it at callback
     * time, so a second login changes where any pending result goes.
     */
    OnLoginListener loginListener = null;

    /**
     * Only PIC and VIDEO content types are handled, and any other type is reported as
     * UN_SUPPORT_MEDIA_TYPE. Success means the SDK's share call returned true, not that the user
     * finished posting.
     */
    public void share(Activity context, final ShareParams sns, OnShareListener listener) {
        // A null params object is reported as INVALID_PARAMETER, with null passed back as the
        // params.
        if (sns == null) {
            SocialTool.log("douyin share error , params null");
            if (listener != null) {
                listener.onShareError(sns, OnShareListener.ShareErrorType.INVALID_PARAMETER);
            }
            return;
        }
        listener.onShareStart(sns);
        // A new api instance is built from the given activity on every share call.
        DouYinOpenApi douYinOpenApi = DouYinOpenApiFactory.create(context);
        Share.Request request = new Share.Request();
        switch (sns.contentType) {

            case PIC: {
                ImageObject imageObject = new ImageObject();
                ArrayList<String> mImagePathList = new ArrayList<>();
                // Image sources are tried in order: a non-empty imageUrl wins, then the imagePaths
                // list. A bitmap alone is rejected because only paths reach the SDK. For example,
                // imageUrl "a.jpg" with imagePaths [b, c] shares only a.jpg.
                if (!SocialTool.isEmpty(sns.imageUrl)) {
                    mImagePathList.add(sns.imageUrl);
                } else if (sns.imagePaths != null) {
                    mImagePathList.addAll(sns.imagePaths);
                } else if (sns.image != null) {
                    SocialTool.log("douyin image share not support bitmap");
                    listener.onShareError(sns, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    return;
                } else {
                    SocialTool.log("douyin image share params error: image all null");
                    listener.onShareError(sns, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                    return;
                }
                imageObject.mImagePaths = mImagePathList;
                MediaContent mediaContent = new MediaContent();
                mediaContent.mMediaObject = imageObject;
                // The message becomes the single hashtag entry; an empty or null message leaves
                // the hashtag list unset.
                if (!SocialTool.isEmpty(sns.message)) {
                    ArrayList<String> texts = new ArrayList<>();
                    texts.add(sns.message);
                    request.mHashTagList = texts;
                }
                request.mMediaContent = mediaContent;
                // The state is a fixed tag with a timestamp appended by
                // SocialTool.appendTimestamp, so each request carries a distinct value.
                request.mState = SocialTool.appendTimestamp("neo_douyin_share_pic");
                fillAppInfo(request, sns);
                if (douYinOpenApi.share(request)) {
                    listener.onShareSuccess(sns);
                } else {
                    SocialTool.log("douyin image share SDK return false");
                    listener.onShareError(sns, OnShareListener.ShareErrorType.UNKNOWN);
                }
            }
            break;
            case VIDEO: {
                VideoObject videoObject = new VideoObject();
                ArrayList<String> mVideoPathList = new ArrayList<>();
                // Video paths are read from imageUrls. A null or empty list fails with
                // INVALID_PARAMETER before anything is sent to the SDK.
                if (sns.imageUrls != null && sns.imageUrls.size() > 0) {
                    mVideoPathList.addAll(sns.imageUrls);
                    videoObject.mVideoPaths = mVideoPathList;
                    MediaContent mediaContent = new MediaContent();
                    mediaContent.mMediaObject = videoObject;
                    if (!SocialTool.isEmpty(sns.message)) {
                        ArrayList<String> texts = new ArrayList();
                        texts.add(sns.message);
                        request.mHashTagList = texts;
                    }
                    request.mMediaContent = mediaContent;
                    request.mState = SocialTool.appendTimestamp("neo_douyin_share_video");
                    fillAppInfo(request, sns);
                    if (douYinOpenApi.share(request)) {
                        listener.onShareSuccess(sns);
                    } else {
                        SocialTool.log("douyin video share SDK return false");
                        listener.onShareError(sns, OnShareListener.ShareErrorType.UNKNOWN);
                    }
                } else {
                    SocialTool.log("douyin video share params error:videoUrls empty");
                    listener.onShareError(sns, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                }
            }
            break;
            default:
                listener.onShareError(sns, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                break;
        }
    }


    /**
     * Douyin results are not delivered through this method, so it does nothing.
     */
    @Override
    public void onActivityResult(int resultCode, int requestCode, Intent data) {

    }


    /** The Douyin api is created per request from the activity, so nothing is set up here. */
    @Override
    public boolean init(Context context) {
        return true;
    }

    /**
     * Stores the listener before starting authorization so the later callback can reach it. The
     * request asks only for the user_info scope, with a timestamped state.
     */
    public void login(Activity activity, OnLoginListener listener) {
        DouYinOpenApi douYinOpenApi = null;
        loginListener = listener;
        douYinOpenApi = DouYinOpenApiFactory.create(activity);

        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info";
        request.state = SocialTool.appendTimestamp("neo_douyin_auth");
        douYinOpenApi.authorize(request);
    }

    /**
     * Attaches a MicroAppInfo built from the title, message, mini-program id and path to every
     * share request, whatever those fields hold, including null.
     */
    private void fillAppInfo(Share.Request request, ShareParams params) {
        MicroAppInfo microAppInfo = new MicroAppInfo();
        microAppInfo.setAppTitle(params.title);
        microAppInfo.setDescription(params.message);
        microAppInfo.setAppId(params.miniProgramId);
        microAppInfo.setAppUrl(params.miniProgramPath);
        request.mMicroAppInfo = microAppInfo;
    }


    /**
     * Receives the token request response for a login and forwards it to the strategy's stored
     * listener, or only logs when that listener is null.
     */
    static class DouYinLoginCallBack implements NetworkUtil.CallBack {
        DouYinSocialStrategy strategy;

        public DouYinLoginCallBack(DouYinSocialStrategy s) {
            strategy = s;
        }

        @Override
        public void onSuccess(String result) {
            // SocialTool parses the raw response text under the "douyin" tag and reports to the
            // stored listener.
            if (strategy.loginListener != null) {
                SocialTool.parseLoginResult(result, strategy.loginListener, "douyin");
            } else {
                SocialTool.log("douyin instance null");
            }
        }

        @Override
        public void onError(String reason) {
            SocialTool.log("get token failed reason:" + reason);
            if (strategy.loginListener != null) {
                strategy.loginListener.onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, reason);
            } else {
                SocialTool.log("douyin instance null");
            }
        }

        /**
         * Login responses arrive as text, so the byte callback has nothing to do.
         */
        @Override
        public void onBytesReceived(byte[] data) {

        }

    }
}
