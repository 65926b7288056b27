/*
 * Implements WeChat login and sharing on top of the WeChat open SDK. init creates and registers
 * the API handle in SocialSdkHelper.wxApi. login and share store their listener on the instance,
 * then build SDK requests and send them through that handle. The static handleResponse later
 * routes the SDK's asynchronous result back to those stored listeners, finding them through the
 * static instance field. init must run before login or share, because both dereference the handle
 * it sets. Remote images are downloaded through NetworkUtil and shrunk by compressBitmap before
 * the request is sent.
 */
package com.brisaria.social.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.login.listener.OnLoginListener;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dallevex.mtp.social.base.PlatformConfig;

import java.io.ByteArrayOutputStream;
import java.io.File;

public class WXSocialStrategy implements ISocialStrategy {

    /**
     * Holds the most recently constructed or explicitly set strategy, so the static handleResponse
     * can reach the pending listeners without an object reference; login outcomes reset it to
     * null.
     */
    public static WXSocialStrategy instance;
    /**
     * Set by login and read by handleResponse through getLoginListener when the auth response
     * arrives.
     */
    public OnLoginListener loginListener = null;
    /**
     * Set by share before any request is sent, so a share response arriving in handleResponse can
     * be reported; the PIC download error path clears it.
     */
    public OnShareListener shareListener = null;
    /**
     * Passed back unchanged to every share listener callback fired from handleResponse.
     */
    public ShareParams shareParams = null;

    /**
     * Each construction replaces the static instance, so only the newest object receives SDK
     * responses.
     */
    public WXSocialStrategy() {
        instance = this;
    }

    public static WXSocialStrategy getInstance() {
        return instance;
    }

    /**
     * Returns its argument, so a call can reset and read the static in one expression;
     * handleResponse passes null here after each login outcome.
     */
    public static WXSocialStrategy setInstance(WXSocialStrategy instance) {
        WXSocialStrategy.instance = instance;
        return instance;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Builds the API handle from the configured app id and registers that id with WeChat. Later
     * calls overwrite the shared handle, and the method reports true without checking the
     * registration result.
     */
    @Override
    public boolean init(Context context) {
        SocialSdkHelper.wxApi = WXAPIFactory.createWXAPI(context, PlatformConfig.wxAppId, true);
        SocialSdkHelper.wxApi.registerApp(PlatformConfig.wxAppId);
        return true;
    }

    /**
     * Keeps the listener before sending, because the auth result comes back only through
     * handleResponse and not through this call.
     */
    public void login(Activity activity, OnLoginListener loginListener) {
        this.loginListener = loginListener;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "hySocialSDK";
        // The transaction string is echoed back on the response and is logged in handleResponse.
        req.transaction = com.dallevex.mtp.social.base.SocialTool.buildTransaction("neo_wx_auth");
        SocialSdkHelper.wxApi.sendReq(req);
    }

    /**
     * Resolves the target scene from params.type, records the listener and params, then builds a
     * request for params.contentType. A null params is reported as INVALID_PARAMETER without a
     * start event.
     */
    public void share(Activity activity, final ShareParams params, final OnShareListener listener) {
        if (params==null){
            SocialTool.log("wx share error , params null");
            if (listener != null) {
                listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
            }
            return;
        }

        // Stays -1 for any type outside the three handled cases, and that value is then copied
        // into the request scene.
        int scene = -1;
        switch (params.type){
            case WeiXin:
                scene = SendMessageToWX.Req.WXSceneSession;
                break;
            case Circle:
                // Timeline sharing needs the installed WeChat to report a supported API level of
                // at least this constant; anything lower ends the share with UN_SUPPORT_MEDIA_TYPE
                // before onShareStart.
                if (SocialSdkHelper.wxApi.getWXAppSupportAPI() < 0x21020001) {
                    listener.onShareError(params, OnShareListener.ShareErrorType.UN_SUPPORT_MEDIA_TYPE);
                    SocialTool.log("wx share error , wx version not support time line");
                    return;
                }
                scene = SendMessageToWX.Req.WXSceneTimeline;
                break;
            case WXCollect:
                scene = SendMessageToWX.Req.WXSceneFavorite;
                break;
            default:
                break;
        }

        // The start event fires before the listener is stored, so every later error or result
        // follows a start.
        listener.onShareStart(params);
        this.shareListener = listener;
        this.shareParams = params;

        switch (params.contentType){
            // Mini-program shares always use the chat-session scene set below, whatever scene
            // params.type produced.
            case MIN:
                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = params.url;
                int miniProgramType = PlatformConfig.wxMiniProgramType;
                // Only 0, 1 and 2 pass through; for example a configured 5 or -1 becomes 0.
                if (miniProgramType<0 || miniProgramType>2){miniProgramType = 0;}
                miniProgramObj.miniprogramType = miniProgramType;
                miniProgramObj.userName = params.miniProgramId;     // 小程序原始id
                miniProgramObj.path = params.miniProgramPath;            //小程序页面路径

                final WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
                msg.title = params.title;                    // 小程序消息title
                msg.description = params.message;               // 小程序消息desc

                final SendMessageToWX.Req miniReq = new SendMessageToWX.Req();
                miniReq.transaction = com.dallevex.mtp.social.base.SocialTool.buildTransaction("neo_wx_share_min");
                miniReq.message = msg;
                miniReq.scene = SendMessageToWX.Req.WXSceneSession;

                // With an image URL, the request is sent only after the download succeeds and the
                // thumbnail has been compressed; otherwise the optional local thumbnail is used at
                // once.
                if (!SocialTool.isEmpty(params.imageUrl)){

                    SocialTool.log("wx min share start download Image");

                    NetworkUtil.requestBytesAsync(new NetworkUtil.CallBack() {
                        @Override
                        public void onError(String reason) {
                            SocialTool.log("wx min share download Image Failed:"+reason);
                            // A failed download ends the share with RUNTIME_ERROE and no request
                            // is sent.
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        }

                        @Override
                        public void onSuccess(String msg) {
                            SocialTool.log("wx min share download Image onSuccess:"+msg);
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        }

                        @Override
                        public void onBytesReceived(byte[] bytes) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                // Thumbnail bytes are capped at about 30 KB by compressBitmap
                                // before the request goes out.
                                msg.thumbData = compressBitmap(bitmap,30);
                                SocialSdkHelper.wxApi.sendReq(miniReq);
                            } catch (Exception e) {
                                SocialTool.log("wx min share download Image error:"+e.getMessage());
                                listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            }
                        }
                    }, params.imageUrl);

                }else {
                    if (params.thumbnail!=null){
                        msg.thumbData = SocialTool.toBytes(params.thumbnail, true);
                    }
                    SocialSdkHelper.wxApi.sendReq(miniReq);
                }

                break;
            // Same download-then-send flow as the mini-program case, but it keeps the scene chosen
            // from params.type.
            case LINK:
                WXWebpageObject webpageObj = new WXWebpageObject();
                webpageObj.webpageUrl = params.url;
                final WXMediaMessage msgLINK = new WXMediaMessage(webpageObj);
                msgLINK.title = params.title;
                msgLINK.description = params.message;
                final SendMessageToWX.Req reql = new SendMessageToWX.Req();
                reql.transaction = com.dallevex.mtp.social.base.SocialTool.buildTransaction("neo_wx_share_link");
                reql.message = msgLINK;
                reql.scene = scene;

                if (!SocialTool.isEmpty(params.imageUrl)){

                    SocialTool.log("wx LINK share start download Image");

                    NetworkUtil.requestBytesAsync(new NetworkUtil.CallBack() {
                        @Override
                        public void onError(String reason) {
                            SocialTool.log("wx LINK share download Image Failed:"+reason);
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        }

                        @Override
                        public void onSuccess(String msg) {
                            SocialTool.log("wx LINK share download Image onSuccess:"+msg);
                            listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                        }

                        @Override
                        public void onBytesReceived(byte[] bytes) {
                            try {
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                msgLINK.thumbData = compressBitmap(bitmap,30);
                                SocialSdkHelper.wxApi.sendReq(reql);
                            } catch (Exception e) {
                                SocialTool.log("wx LINK share download Image error:"+e.getMessage());
                                listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            }
                        }
                    }, params.imageUrl);

                }else {
                    // Without an image URL, params.thumbnail goes straight to SocialTool.toBytes,
                    // even when it is null.
                    msgLINK.thumbData = SocialTool.toBytes(params.thumbnail, true);
                    SocialSdkHelper.wxApi.sendReq(reql);
                }
                break;
            // The image source is chosen in priority order: an in-memory bitmap, then a resource
            // id, then a URL or path. If none is set, no request is sent and no callback follows
            // onShareStart.
            case PIC:
                if (params.image!=null){
                    shareBitmap(params.image, scene, params.thumbnail);
                }else if (params.imageResId!=0){
                    shareBitmap(BitmapFactory.decodeResource(activity.getResources(), params.imageResId), scene, params.thumbnail);
                }else if (!SocialTool.isEmpty(params.imageUrl)){
                    // Strings starting with "http" are downloaded; any other string is treated as
                    // a local file path.
                    if (params.imageUrl.startsWith("http")){
                        SocialTool.log("wx share image , start get net image");
                        // Copied into a final local because the anonymous callback below cannot
                        // read the non-final scene.
                        final int shareScene = scene;
                        NetworkUtil.requestBytesAsync(new NetworkUtil.CallBack() {
                            @Override
                            public void onError(String reason) {
                                SocialTool.log("wx share image , get net image error reason:"+reason);
                                listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                // Clears the stored share listener on the current instance, so a
                                // late SDK response for this share is ignored by handleResponse.
                                setShareListener(getInstance(), null);
                            }
                            @Override
                            public void onSuccess(String msg) {
                                listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                            }

                            @Override
                            public void onBytesReceived(byte[] bytes) {
                                SocialTool.log("wx share image , get net image data");
                                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                // BitmapFactory returns null for undecodable bytes, which is
                                // checked here so compressBitmap never receives null.
                                if (bitmap == null) {
                                    SocialTool.log("wx share image , net image data not decodable");
                                    listener.onShareError(params, OnShareListener.ShareErrorType.RUNTIME_ERROE);
                                    return;
                                }
                                // The downloaded image is sent as compressed bytes capped at about
                                // 30 KB, not as the original download.
                                shareImageBytes(WXSocialStrategy.this, compressBitmap(bitmap, 30),shareScene, params.thumbnail);
                            }
                        }, params.imageUrl);
                    }else {
                        String filePath = params.imageUrl;
                        File file = new File(filePath);
                        // A missing local file is reported as INVALID_PARAMETER rather than a
                        // runtime error.
                        if (!file.exists()){
                            SocialTool.log("wx share image , local image not exist");
                            listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                        }else {
                            shareImageFile(filePath, scene, params.thumbnail);
                        }
                    }
                }
                break;
            // Video shares send only the URL, title, description and thumbnail, and go out at once
            // with no download step.
            case VIDEO:
                final WXVideoObject video = new WXVideoObject();
                video.videoUrl = params.url;            //视频链接
                final WXMediaMessage msgVIDEO = new WXMediaMessage(video);
                msgVIDEO.title = params.title;
                msgVIDEO.description = params.message;
                msgVIDEO.thumbData = SocialTool.toBytes(params.thumbnail, true);

                SendMessageToWX.Req reqVIDEO = new SendMessageToWX.Req();
                reqVIDEO.transaction = com.dallevex.mtp.social.base.SocialTool.buildTransaction("neo_wx_share_video");
                reqVIDEO.message = msgVIDEO;
                reqVIDEO.scene = scene;

                SocialSdkHelper.wxApi.sendReq(reqVIDEO);
                break;
            // Any other content type is reported as INVALID_PARAMETER after onShareStart has
            // already fired.
            default:
                SocialTool.log("wx share error , params null");
                if (listener != null) {
                    listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                }
                break;
        }

    }

    /**
     * Recycles bmp straight after the image object is built from it, so callers must not use that
     * bitmap afterwards.
     */
    public final void shareBitmap(Bitmap bmp, int scene, Bitmap thumbnail){
        WXImageObject imgObj = new WXImageObject(bmp);
        final WXMediaMessage msgGL = new WXMediaMessage();
        msgGL.mediaObject = imgObj;
        bmp.recycle();
        msgGL.thumbData = SocialTool.toBytes(thumbnail, true);

        SendMessageToWX.Req reqGL = new SendMessageToWX.Req();
        reqGL.transaction = com.dallevex.mtp.social.base.SocialTool.buildTransaction("neo_wx_share_pic");
        reqGL.message = msgGL;
        reqGL.scene = scene;

        SocialSdkHelper.wxApi.sendReq(reqGL);
    }

    /**
     * The full image is sent by file path, so the file must still exist when WeChat reads it.
     */
    public final void shareImageFile(String filePath, int scene, Bitmap thumbnail){

        //初始化WXImageObject和WXMediaMessage对象
        WXImageObject imgObj = new WXImageObject();
        imgObj.imagePath = filePath;
        final WXMediaMessage msgGL = new WXMediaMessage();
        msgGL.mediaObject = imgObj;

        // decodeFile returns null for a file it cannot decode, and the recycle call that follows
        // then throws.
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        bmp.recycle();
        msgGL.thumbData = SocialTool.toBytes(thumbnail, true);

        SendMessageToWX.Req reqGL = new SendMessageToWX.Req();
        reqGL.transaction = com.dallevex.mtp.social.base.SocialTool.buildTransaction("neo_wx_share_pic");
        reqGL.message = msgGL;
        reqGL.scene = scene;

        SocialSdkHelper.wxApi.sendReq(reqGL);
    }

    /**
     * Sends raw encoded image bytes, such as the compressed output of compressBitmap, with the
     * given scene and optional thumbnail.
     */
    public final void shareImageData(byte[] imgData, int scene, Bitmap thumbnail){

        WXImageObject imgObj = new WXImageObject(imgData);
        final WXMediaMessage msgGL = new WXMediaMessage();
        msgGL.mediaObject = imgObj;
        msgGL.thumbData = SocialTool.toBytes(thumbnail, true);

        SendMessageToWX.Req reqGL = new SendMessageToWX.Req();
        reqGL.transaction = com.dallevex.mtp.social.base.SocialTool.buildTransaction("neo_wx_share_pic");
        reqGL.message = msgGL;
        reqGL.scene = scene;

        SocialSdkHelper.wxApi.sendReq(reqGL);
    }

    /**
     * Dispatches on the response type: auth responses drive the login listener and clear the
     * static instance, while send-message responses drive the share listener and leave the
     * instance in place.
     */
    public static void handleResponse(BaseResp baseResp) {
        if (baseResp==null){
            return;
        }
        SocialTool.log("wx resp transaction:" + baseResp.transaction);
        switch (baseResp.getType()){
            case 1:// 登录

                // The cast relies on type 1 carrying only SendAuth responses.
                final SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        // token
                        SocialTool.log("wx auth result success , start get token");
                        // A successful auth yields only a one-time code, which is exchanged over
                        // HTTPS for an access token using the configured app id and secret. The
                        // login listener is notified only after that request finishes.
                        NetworkUtil.requestAsync(new NetworkUtil.CallBack() {
                            @Override
                            public void onError(String reason) {
                                SocialTool.log("get token failed reason:"+reason);
                                if (getInstance()!=null && getLoginListener(getInstance())!=null){
                                    getLoginListener(getInstance()).onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, reason);
                                }else {
                                    SocialTool.log("wx instance null");
                                }
                                // Clears the instance whether or not a listener was found, so one
                                // login response is delivered at most once.
                                setInstance(null);
                            }

                            @Override
                            public void onSuccess(String msg) {
                                SocialTool.log("get token success");
                                if (getInstance()!=null && getLoginListener(getInstance())!=null){
                                    // The token response text is handed to
                                    // SocialTool.parseLoginResult, which reports to the login
                                    // listener under the "wx" tag.
                                    SocialTool.parseLoginResult(msg, getLoginListener(getInstance()), "wx");
                                }else {
                                    SocialTool.log("wx instance null");
                                }
                                setInstance(null);
                            }

                            @Override
                            public void onBytesReceived(byte[] bytes) {

                            }
                        }, String.format("https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code", PlatformConfig.wxAppId, PlatformConfig.wxSecret, resp.code), 1);
                        break;
                    // Cancel and denial are reported as NORMAL_ERROE, while unknown codes and
                    // token failures use RUNTIME_ERROE.
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        SocialTool.log("wx user cancel");
                        if (getInstance()!=null && getLoginListener(getInstance())!=null){
                            getLoginListener(getInstance()).onLoginError(OnLoginListener.LoginErrorType.NORMAL_ERROE, "user cancel");
                        }else {
                            SocialTool.log("wx instance null");
                        }
                        setInstance(null);
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        SocialTool.log("wx user refuse");
                        if (getInstance()!=null && getLoginListener(getInstance())!=null){
                            getLoginListener(getInstance()).onLoginError(OnLoginListener.LoginErrorType.NORMAL_ERROE, "user refuse");
                        }else {
                            SocialTool.log("wx instance null");
                        }
                        setInstance(null);
                        break;
                    default:
                        SocialTool.log("wx auth error code:" + resp.errCode);
                        if (getInstance()!=null && getLoginListener(getInstance())!=null){
                            getLoginListener(getInstance()).onLoginError(OnLoginListener.LoginErrorType.RUNTIME_ERROE, "wx auth error:" + resp.errCode);
                        }else {
                            SocialTool.log("wx instance null");
                        }
                        setInstance(null);
                        break;
                }
                break;
            case 2:// 分享
                // Share responses are dropped when no instance exists or its listener was cleared,
                // for example after a PIC download error.
                if (getInstance() != null && getInstance().shareListener != null) {
                    OnShareListener listener = getInstance().shareListener;
                    ShareParams params = getInstance().shareParams;
                    // Only ERR_OK counts as success and only ERR_UNSUPPORT as an error; denial,
                    // cancel and every other code are reported as a cancel.
                    switch (baseResp.errCode) {
                        case BaseResp.ErrCode.ERR_UNSUPPORT:
                            listener.onShareError(params, OnShareListener.ShareErrorType.INVALID_PARAMETER);
                            break;
                        case BaseResp.ErrCode.ERR_OK://成功
                            listener.onShareSuccess(params);
                            break;
                        case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                        default:
                            listener.onShareCancel(params);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Throws NullPointerException on a null strategy; the callers here check getInstance() first.
     */
    public static OnLoginListener getLoginListener(WXSocialStrategy WXLoginStrategy) {
        return WXLoginStrategy.loginListener;
    }

    /**
     * Returns the listener it set, which may be null when clearing.
     */
    public static OnShareListener setShareListener(WXSocialStrategy WXLoginStrategy, OnShareListener listener) {
        WXLoginStrategy.shareListener = listener;
        return listener;
    }

    /**
     * Lets the anonymous download callback in share send bytes on the outer instance without a
     * qualified method call.
     */
    public static void shareImageBytes(WXSocialStrategy strategy, byte[] bytes, int scene, Bitmap thumbnail) {
        strategy.shareImageData(bytes, scene, thumbnail);
    }

    /**
     * Encodes as lossless PNG first, then retries JPEG while the size in whole kilobytes exceeds
     * maxKB. For maxKB 30, an output of 31744 bytes gives 31744 / 1024 = 31 and loops again, while
     * 31743 bytes gives 30 and stops.
     */
    public static byte[] compressBitmap(Bitmap srcBitmap, int maxKB){

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int optionQ = 100;
        srcBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // Quality steps down by 10 from 100 to 10, then by 1, so JPEG is tried at 100, 90, ... 20,
        // 10, 9, ... 2. When the value reaches 1 the loop stops and returns the last attempt, even
        // if it is still over the limit.
        while ( baos.toByteArray().length / 1024>maxKB) {
            if (optionQ==1){
                break;
            }
            // The buffer must be emptied before each retry, or the new encoding would be appended
            // to the old one and never shrink.
            baos.reset();
            srcBitmap.compress(Bitmap.CompressFormat.JPEG, optionQ, baos);
            if (optionQ<=10){
                optionQ = optionQ-1;
            }else {
                optionQ = optionQ - 10;
            }
        }
        return baos.toByteArray();
    }
}
