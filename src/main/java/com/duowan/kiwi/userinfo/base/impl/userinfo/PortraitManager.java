/*
 * Keeps the logged-in user's avatar in step with the server: it downloads an avatar image into the
 * user module, uploads a bitmap as a multipart form post, and for third-party logins chains a
 * download and an upload. The public entry methods are synchronized and refuse to start while a
 * sync task is running, and the download and upload entries also refuse while the uploading flag
 * is set. Results travel as EventUserInfo events on the ArkUtils bus, which SyncThirdTask listens
 * to in order to move from the download step to the upload step and to finish. Both transfer
 * helpers retry by calling themselves with a decremented count.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.http.HttpClient;
import com.duowan.ark.http.StringEasyHandler;
import com.duowan.ark.util.KLog;
import com.duowan.biz.AppCommon;
import com.duowan.biz.util.image.IImageLoaderStrategy;
import com.duowan.biz.util.image.ImageLoader;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.dallevex.mtp.utils.BitmapUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.Utils;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

public class PortraitManager {

    /**
     * Shared loader config that caches downloaded portraits in memory.
     */
    public static final IImageLoaderStrategy.ImageDisplayConfig displayConfig = new IImageLoaderStrategy.ImageDisplayConfigBuilder().setMemoryCacheEnabled(true).build();

    private UserInfoModule userModule;

    /**
     * Set for the whole upload chain including retries and cleared only on a final success, a 504
     * or the last failure; volatile because callbacks write it outside the synchronized entry
     * methods.
     */
    private volatile boolean uploading = false;

    public PortraitManager(UserInfoModule userModule) {
        this.userModule = userModule;
    }

    public synchronized void downloadPortrait(final String url) {
        KLog.info("PortraitManager", "[download] url:" + url);
        // Refused during an upload (logged), and silently when logged out, given an empty url, or
        // while a sync task runs.
        if (uploading) {
            KLog.error("PortraitManager", "[download] fail, in uploading!");
            return;
        }
        if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (syncTask != null && syncTask.running) {
            return;
        }

        IUserInfoModel.UserBaseInfo userInfo = userModule.getUserBaseInfo();
        // Also returns early when the stored portrait URL equals url and the stored portrait path
        // is not empty; otherwise one download attempt starts with no retries.
        if (userInfo.getPortraitUrl() != null && !FP.empty(userInfo.getPortraitPath()) && userInfo.getPortraitUrl().equals(url)) {
            return;
        }
        downloadPortraitRetry(url, 0);
    }

    public synchronized void uploadPortrait(final Bitmap bitmap, final String imageMd5) {
        KLog.info("PortraitManager", "[upload]");
        if (uploading) {
            KLog.error("PortraitManager", "[upload] fail, in uploading!");
            return;
        }

        if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }

        if (syncTask != null && syncTask.running) {
            return;
        }

        if (bitmap == null) {
            return;
        }
        // Sent with no retries and isRetry true; hdAvatar is true for bitmaps narrower than 640
        // px. Example: a 480-wide bitmap omits the hdAvatar form field, an 800-wide one adds
        // hdAvatar=true.
        uploadPortraitRetry(bitmap, 0, bitmap.getWidth() < 640, true, imageMd5);
    }

    public synchronized void syncFromThirdPlatform(String thirdUrl) {
        KLog.info("PortraitManager", "[syncFormThird], thirdUrl:" + thirdUrl);
        if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            return;
        }
        if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().is3rdLogin()) {
            return;
        }

        if (syncTask != null && syncTask.running) {
            return;
        }
        // An empty thirdUrl keeps any previous task, so the last third-party URL is synced again;
        // with no previous task nothing starts.
        if (!TextUtils.isEmpty(thirdUrl)) {
            syncTask = new SyncThirdTask(thirdUrl);
        }

        if (syncTask != null) {
            // Two retries allow up to three download attempts, and the same count is reused for
            // the upload step.
            syncTask.start(2);
        }
    }

    private SyncThirdTask syncTask;

    /**
     * Two-step sync: registers on the event bus, downloads the third-party image, then after a
     * successful download uploads the module's current portrait; it unregisters after a failed
     * download or any upload result.
     */
    class SyncThirdTask {
        private String thirdUrl;
        private int retryCount;
        private boolean running;

        SyncThirdTask(String thirdUrl) {
            this.thirdUrl = thirdUrl;
        }

        public void start(int retryCount) {
            running = true;
            // Registers before starting the download so the result event reaches onDownloadResult.
            ArkUtils.register(this);
            this.retryCount = retryCount;
            downloadPortraitRetry(thirdUrl, retryCount);
        }

        @Subscribe
        public void onDownloadResult(EventUserInfo.DownloadPortraitResult result) {
            // Success only means the loader finished; the upload uses userModule.getPortrait(),
            // which the download saved only if the user was still logged in and the image was not
            // null.
            if (!result.isSuccess) {
                ArkUtils.unregister(this);
                running = false;
            } else {
                // hdAvatar true keeps the hdAvatar field out of the form, and isRetry false is
                // passed through to the UploadPortraitResult event.
                uploadPortraitRetry(userModule.getPortrait(), retryCount, true, false, userModule.getPortraitSourceImageMd5());
            }
        }

        @Subscribe
        public void onUploadResult(EventUserInfo.UploadPortraitResult result) {
            // Any upload result, success or failure, ends the task and lets the entry methods
            // start new work.
            ArkUtils.unregister(this);
            running = false;
        }
    }

    /**
     * Loads url through ImageLoader; on failure it retries until retryCount reaches 0, so a count
     * of 2 gives three attempts, and only the last failure sends DownloadPortraitResult(false).
     */
    private void downloadPortraitRetry(final String url, final int retryCount) {
        ImageLoader.getInstance().loaderImage(url,
                displayConfig,
                new IImageLoaderStrategy.BitmapLoadListener() {
                    @Override
                    public void onLoadingComplete(Bitmap loadedImage) {
                        boolean isLogin = ServiceCenter.getService(ILoginModule.class).isLogin();
                        KLog.debug("PortraitManager", "[downloadPortrait] success,is login:%s,url%s", isLogin, url);
                        // A success event is sent even when nothing is saved because the user
                        // logged out or the image is null.
                        if (isLogin && loadedImage != null) {
                            userModule.savePortrait(BitmapUtils.getCircle(loadedImage));
                        }
                        ArkUtils.send(new EventUserInfo.DownloadPortraitResult(true));
                    }

                    @Override
                    public void onLoadingFail(String reason) {
                        KLog.error("PortraitManager", "[downloadPortrait] %s failure", url);
                        if (retryCount > 0) {
                            downloadPortraitRetry(url, retryCount - 1);
                        } else {
                            ArkUtils.send(new EventUserInfo.DownloadPortraitResult(false));
                        }
                    }
                });
    }

    private void uploadPortraitRetry(final Bitmap bitmap, final int retryCount, final boolean hdAvatar, final boolean isRetry, final String imageMd5) {
        // Stays set across retries; cleared only in the final branches of the callbacks below.
        uploading = true;
        // The portrait held before this attempt, restored in onRequestFailed.
        final Bitmap portrait = userModule.getPortrait();
        final byte[] compressedImage = BitmapUtils.bitmapToBytes(bitmap, false);

        // The boundary embeds the current time so each request gets a fresh separator.
        final String BOUNDARY = "==" + "=" + System.currentTimeMillis() + "=" + "=";
        final String boundaryPrefix = "--" + BOUNDARY + "\r\n";

        // Form body: token, cookie and ticketType text parts (cookie carries the same token
        // value), optional hdAvatar and md5 parts, then the image part; every text part ends with
        // CRLF.
        StringBuilder tokenStr = new StringBuilder();
        tokenStr.append(boundaryPrefix);
        tokenStr.append("Content-Disposition: form-data; name=\"token\"\r\n");
        tokenStr.append("Content-Type: text/plain; charset=UTF-8\r\n\r\n");
        tokenStr.append(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.getAppId()).token + "\r\n");

        tokenStr.append("--" + BOUNDARY + "\r\n");
        tokenStr.append("Content-Disposition: form-data; name=\"cookie\"\r\n");
        tokenStr.append("Content-Type: text/plain; charset=UTF-8\r\n\r\n");
        tokenStr.append(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.getAppId()).token + "\r\n");

        tokenStr.append("--" + BOUNDARY + "\r\n");
        tokenStr.append("Content-Disposition: form-data; name=\"ticketType\"\r\n");
        tokenStr.append("Content-Type: text/plain; charset=UTF-8\r\n\r\n");
        tokenStr.append(ServiceCenter.getService(ILoginComponent.class).getLoginModule().getToken(AppCommon.getAppId()).tokenType + "\r\n");

        if (!hdAvatar) {
            tokenStr.append("--" + BOUNDARY + "\r\n");
            tokenStr.append("Content-Disposition: form-data; name=\"hdAvatar\"\r\n");
            tokenStr.append("Content-Type: text/plain; charset=UTF-8\r\n\r\n");
            tokenStr.append("true" + "\r\n");
        }

        if (!TextUtils.isEmpty(imageMd5)) {
            KLog.info("PortraitManager", "sourceimagemd5： " + imageMd5);
            tokenStr.append("--" + BOUNDARY + "\r\n");
            tokenStr.append("Content-Disposition: form-data; name=\"md5\"\r\n");
            tokenStr.append("Content-Type: text/plain; charset=UTF-8\r\n\r\n");
            tokenStr.append(imageMd5 + "\r\n");
        }

        // 拼装图片文件流参数
        tokenStr.append("--" + BOUNDARY + "\r\n");
        // The file name is the md5 of the compressed bytes read as a String, plus .png.
        tokenStr.append("Content-Disposition: form-data; name=\"screenshot\"; filename=\"" + Utils.md5(new String(compressedImage)) + ".png" + "\"\r\n");
        tokenStr.append("Content-Type: image/png\r\n\r\n");

        byte[] data0 = tokenStr.toString().getBytes();
        StringBuilder end_data = new StringBuilder();
        // Ends the image bytes and closes the multipart body with the boundary followed by two
        // dashes.
        end_data.append("\r\n\r\n").append("--" + BOUNDARY + "--" + "\r\n");
        byte[] data1 = end_data.toString().getBytes();

        HttpClient.RequestParams params = new HttpClient.RequestParams();
        params.setContentType("multipart/form-data; boundary=" + BOUNDARY);

        // Body layout is header bytes, raw image bytes, then trailer bytes, copied back to back.
        byte[] result = new byte[data0.length + compressedImage.length + data1.length];
        System.arraycopy(data0, 0, result, 0, data0.length);
        System.arraycopy(compressedImage, 0, result, data0.length, compressedImage.length);
        System.arraycopy(data1, 0, result, data0.length + compressedImage.length, data1.length);

        params.setBody(result);

        String url = "";
        // The test environment uses a separate host; both URLs request hdAvatar=true in the query
        // string.
        if (ArkValue.isTestEnv()) {
            url = "http://test.avatar.example/zs/useravatar.php?hdAvatar=true";
        } else {
            url = "https://avatar.example/zs/useravatar.php?hdAvatar=true";
        }

        HttpClient.post(url, params, new StringEasyHandler() {
            @Override
            public void onStringSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt yields 0 when status is missing, which falls through to onRequestFailed
                    // like any other unexpected status.
                    int status = object.optInt("status");

                    // 成功
                    if (status == 200) {
                        String portraitUrl = object.optString("data");
                        KLog.debug("PortraitManager", "[uploadMyPortrait] success, url:" + portraitUrl);
                        // The new URL, circular portrait and md5 are stored only if the user is
                        // still logged in; the success event is sent either way.
                        if (ServiceCenter.getService(ILoginModule.class).isLogin()) {
                            userModule.setPortraitUrl(portraitUrl);
                            userModule.savePortrait(BitmapUtils.getCircle(bitmap));
                            userModule.savePortraitSourceImageMd5(imageMd5);
                        }

                        ArkUtils.send(new EventUserInfo.UploadPortraitResult(true, isRetry));
                        uploading = false;
                        return;
                    } else if (status == 504) {
                        //504状态码，通知界面显示。
                        String str = object.getString("msg");
                        // A 504 is final with no retry, and the server message travels in the
                        // event's portraitUrl field; a missing msg throws JSONException and goes
                        // to onRequestFailed instead.
                        EventUserInfo.UploadPortraitResult retEvent = new EventUserInfo.UploadPortraitResult(false, isRetry);
                        retEvent.portraitUrl = str;
                        ArkUtils.send(retEvent);
                        uploading = false;
                        return;
                    }

                } catch (JSONException e) {
                    KLog.error("PortraitManager", "[uploadMyPortrait] parse json error, %s", e);
                }

                KLog.error("PortraitManager", "[uploadMyPortrait] result error, result=%s", result);
                // Reached on JSON errors and on statuses other than 200 and 504, reusing the
                // failure path and its retries.
                onRequestFailed();
            }

            @Override
            public void onRequestFailed() {
                KLog.error("PortraitManager", "[uploadMyPortrait] failure");
                // Restores the portrait captured before this attempt.
                userModule.savePortrait(portrait);
                // Retries reuse the same arguments with one fewer retry; on the last failure
                // uploading is cleared and a failed result is sent.
                if (retryCount > 0) {
                    uploadPortraitRetry(bitmap, retryCount - 1, hdAvatar, isRetry, imageMd5);
                } else {
                    uploading = false;
                    ArkUtils.send(new EventUserInfo.UploadPortraitResult(false, isRetry));
                }
            }
        });
    }
}
