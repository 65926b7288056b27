/*
 * Implements the Weibo side of ISocialStrategy: login runs Weibo SSO authorization and forwards
 * the token, uid, refresh token and expiry to an OnLoginListener, while share builds a
 * WeiboMultiMessage according to the content type and sends it through a WbShareHandler. For LINK
 * shares and for PIC shares with an imageUrl, the image is downloaded first and the message is
 * sent from the download callback instead of at the end of share. The outcome comes back later
 * through onActivityResult or handleShareResult, which depend on the handler, params and listener
 * fields that the latest login or share call stored. A new share therefore replaces the state of
 * the previous one.
 */
package com.brisaria.social.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MultiImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoSourceObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.sina.weibo.sdk.utils.Utility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WeiboSocialStrategy implements ISocialStrategy {
    /**
     * Params of the most recent share, kept so that the later result callbacks can report against
     * the request that started them.
     */
    public ShareParams shareParams;
    public OnShareListener shareListener;
    /**
     * Replaced on each login call; onActivityResult forwards authorization results to it only once
     * it exists.
     */
    public SsoHandler ssoHandler;
    /**
     * Created and registered on each share; the download callbacks and both result handlers all
     * use this instance.
     */
    public WbShareHandler shareHandler;

    /** The Weibo handlers are built per request from the activity, so nothing is set up here. */
    @Override
    public boolean init(Context context) {
        return true;
    }

    public void login(Activity activity, final OnLoginListener listener) {
        SocialTool.log("weibo login start");
        // A fresh handler per call, so only the latest authorization receives authorizeCallBack
        // results.
        ssoHandler = new SsoHandler(activity);
        ssoHandler.authorize(new WbAuthListener() {
            @Override
            public void onSuccess(Oauth2AccessToken oauth2AccessToken) {
                // The uid is passed as both the second and the third argument, and the expiry time
                // becomes a String through concatenation with an empty string.
                listener.onLoginSuccess(oauth2AccessToken.getToken(), oauth2AccessToken.getUid(), oauth2AccessToken.getUid(), oauth2AccessToken.getRefreshToken(), oauth2AccessToken.getExpiresTime() + "");
                SocialTool.log("weibo login success phone:" + oauth2AccessToken.getPhoneNum());
            }

            @Override
            public void cancel() {
                // A user cancel maps to NORMAL_CANCEL with the fixed text "cancel".
                listener.onLoginError(OnLoginListener.LoginErrorType.NORMAL_CANCEL, "cancel");
                SocialTool.log("weibo login cancel");
            }

            @Override
            public void onFailure(WbConnectErrorMessage wbConnectErrorMessage) {
                // Any connect failure maps to RUNTIME_ERROE and passes only the SDK's error
                // message; the error code appears only in the log.
                listener.onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, wbConnectErrorMessage.getErrorMessage());
                SocialTool.log("weibo login Failure code:" + wbConnectErrorMessage.getErrorCode() + "|message:" + wbConnectErrorMessage.getErrorMessage());
            }
        });
    }

    public void share(final Activity activity, final ShareParams params, final OnShareListener listener) {
        // A null params is reported as INVALID_PARAMETER before any handler is created, and this
        // check allows a null listener.
        if (params == null) {
            SocialTool.log("weibo share error , params null");
            if (listener != null) {
                listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
            }
            return;
        }
        // Stored before the message is sent so that the result callbacks, which run later, can
        // report against this request.
        shareParams = params;
        shareListener = listener;
        shareHandler = new WbShareHandler(activity);
        // The app is registered on the new handler before any shareMessage call, including the
        // calls made from the download callbacks.
        shareHandler.registerApp();
        // Each branch fills this message. Branches that return either send a message of their own
        // from a callback or report an error, so only VIDEO and PIC without imageUrl reach the
        // send at the end.
        final WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        switch (params.contentType) {
            case VIDEO:
                weiboMessage.textObject = createTextObject(params.message);
                weiboMessage.videoSourceObject = createVideoSourceObject(params.miniProgramUserName);
                break;
            case MIN:
                listener.onShareError(params, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                return;
            case LINK:
                // A link share needs an image for its thumbnail, so an empty imageUrl is reported
                // as UN_SUPPORT_MEDIA_TYPE.
                if (!SocialTool.isEmpty(params.imageUrl)) {
                    // The download is asynchronous, so the link message is built and sent inside
                    // onBytesReceived.
                    NetworkUtil.requestBytesAsync(new NetworkUtil.CallBack() {
                        @Override
                        public void onSuccess(String url) {
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            SocialTool.log("weibo link share getImage:" + url);
                        }

                        @Override
                        public void onBytesReceived(byte[] byteArr) {
                            // Any exception while building or sending is reported as RUNTIME_ERROE
                            // and logged.
                            try {
                                WeiboMultiMessage weiboObject = new WeiboMultiMessage();
                                // A separate message is built that holds only the webpage object,
                                // with the decoded bytes as its thumbnail and an empty default
                                // text.
                                weiboObject.mediaObject = createWebpageObject(params.title, params.message, params.url, BitmapFactory.decodeByteArray(byteArr, 0, byteArr.length), "");
                                Bitmap image = BitmapFactory.decodeByteArray(byteArr, 0, byteArr.length);
                                listener.onShareStart(params);
                                shareHandler.shareMessage(weiboObject, false);

                            } catch (Exception e) {
                                listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                SocialTool.log("weibo link share getImage:" + e.getMessage());
                            }
                        }

                        @Override
                        public void onError(String path) {
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            SocialTool.log("weibo link share getImage:" + path);
                        }
                    }, params.imageUrl);
                } else {
                    listener.onShareError(params, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                    SocialTool.log("weibo link share imageUrl empty");
                }
                // Returns so that the send at the end of share is skipped; the link message goes
                // out only from the download callback.
                return;
            case PIC:
                // The text is set before the download starts, so the message sent from the
                // callback carries both text and image.
                weiboMessage.textObject = createTextObject(params.message);
                if (!SocialTool.isEmpty(params.imageUrl)) {
                    SocialTool.log("sina pic share start download Image");
                    // The callback fills the final weiboMessage captured from share and sends it
                    // once the bytes arrive.
                    NetworkUtil.CallBack imageCallBack = new NetworkUtil.CallBack() {
                        @Override
                        public void onSuccess(String url) {
                            SocialTool.log("sina pic share download Image onSuccess:" + url);
                        }

                        @Override
                        public void onBytesReceived(byte[] byteArr) {
                            try {
                                // The whole downloaded byte array is decoded into a Bitmap that
                                // becomes the single image of the message.
                                weiboMessage.imageObject = createImageObject(BitmapFactory.decodeByteArray(byteArr,
                                        0,
                                        byteArr.length));
                                listener.onShareStart(params);
                                shareHandler.shareMessage(weiboMessage, false);
                            } catch (Exception e) {
                                listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                SocialTool.log("sina pic share download Image error:" + e.getMessage());
                            }
                        }

                        @Override
                        public void onError(String path) {
                            // A failed download is reported as RUNTIME_ERROE and nothing is sent.
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            SocialTool.log("sina pic share download Image Failed:" + path);
                        }
                    };
                    NetworkUtil.requestBytesAsync(imageCallBack, params.imageUrl);

                    // Returns so that the message goes out only from the callback and not a second
                    // time below.
                    return;
                }

                // Without an imageUrl, an in-memory bitmap is used when one is present. A PIC
                // share can then carry text, a single image and multiple images together.
                Bitmap image = params.image;
                if (image != null) {
                    weiboMessage.imageObject = createImageObject(image);
                }

                // Multiple images are attached only when the installed Weibo client reports
                // support for them; otherwise imageUrls are left out.
                if (params.imageUrls != null && WbSdk.supportMultiImage(activity)) {
                    weiboMessage.multiImageObject = createMultiImageObject(params.imageUrls);
                }
                break;
            default:
                // Any content type not handled above is reported as INVALID_PARAMETER.
                listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                return;
        }

        // 发送请求消息到微博，唤起微博分享界面
        listener.onShareStart(params);
        // onShareStart fires just before the message is handed to Weibo, as it does in the
        // download callbacks.
        shareHandler.shareMessage(weiboMessage, false);
    }

    /**
     * Delivers a share result intent to the listener of the latest share. If no share has started
     * in this instance, the intent is ignored.
     */
    public void handleShareResult(Intent intent) {
        if (shareHandler != null) {
            shareHandler.doResultIntent(intent, new WbShareCallback() {
                @Override
                public void onWbShareSuccess() {
                    if (shareListener != null) {
                        shareListener.onShareSuccess(shareParams);
                    }
                }

                @Override
                public void onWbShareCancel() {
                    if (shareListener != null) {
                        shareListener.onShareCancel(shareParams);
                    }
                }

                @Override
                public void onWbShareFail() {
                    if (shareListener != null) {
                        // The SDK gives no failure detail here, so failures are reported as
                        // UNKNOWN.
                        shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.UNKNOWN);
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
        if (shareHandler != null) {
            shareHandler.doResultIntent(data, new WbShareCallback() {
                @Override
                public void onWbShareSuccess() {
                    if (shareListener != null) {
                        shareListener.onShareSuccess(shareParams);
                    }
                }

                @Override
                public void onWbShareCancel() {
                    if (shareListener != null) {
                        shareListener.onShareCancel(shareParams);
                    }
                }

                @Override
                public void onWbShareFail() {
                    if (shareListener != null) {
                        shareListener.onShareError(shareParams, OnShareListener.ShareErrorType.UNKNOWN);
                    }
                }
            });
        }
    }

    /**
     * 创建文本消息对象。
     *
     * @return 文本消息对象。
     */
    public static TextObject createTextObject(String content) {
        TextObject textObject = new TextObject();
        textObject.text = content;
        return textObject;
    }

    /**
     * 创建图片消息对象。
     *
     * @return 图片消息对象。
     */
    public static ImageObject createImageObject(Bitmap bitmap) {
        ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(bitmap);
        return imageObject;
    }

    /**
     * 创建多图消息对象。
     *
     * @return 多图消息对象。
     */
    public static MultiImageObject createMultiImageObject(List<String> pathList) {
        // Any exception while building the Uri list, such as a null list or path, is logged and
        // yields null, which leaves multiImageObject unset.
        try {
            MultiImageObject multiImageObject = new MultiImageObject();
            ArrayList<Uri> imageList = new ArrayList<>();
            // Each entry is treated as a local file path and turned into a file Uri.
            for (String path : pathList) {
                imageList.add(Uri.fromFile(new File(path)));
            }

            multiImageObject.setImageList(imageList);
            return multiImageObject;
        } catch (Exception e) {
            SocialTool.log("wb share getMultiImageObject error:" + e.getMessage());
        }
        return null;
    }

    /**
     * 创建视频消息对象。
     *
     * @return 视频消息对象。
     */
    public static VideoSourceObject createVideoSourceObject(String videoPath) {
        // An exception while building the Uri, such as a null path, is logged and yields null, so
        // the message then carries no video.
        try {
            VideoSourceObject videoSourceObject = new VideoSourceObject();
            videoSourceObject.videoPath = Uri.fromFile(new File(videoPath));
            return videoSourceObject;
        } catch (Exception e) {
            SocialTool.log("wb share getVideoObject error:" + e.getMessage());
        }
        return null;
    }


    /**
     * 创建媒体（网页）消息对象。
     *
     * @return 多媒体（网页）消息对象。
     */
    public static WebpageObject createWebpageObject(String title, String description, String mediaUrl, Bitmap bitmap, String defaultText) {
        WebpageObject mediaObject = new WebpageObject();
        // Each webpage object gets a new GUID as its identifier.
        mediaObject.identify = Utility.generateGUID();
        mediaObject.title = title;
        mediaObject.description = description;

        // The bitmap becomes the thumbnail shown with the link, and actionUrl is the address it
        // opens.
        mediaObject.setThumbImage(bitmap);
        mediaObject.actionUrl = mediaUrl;
        mediaObject.defaultText = defaultText;
        return mediaObject;
    }
}
