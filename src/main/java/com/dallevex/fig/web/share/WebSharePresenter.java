/*
 * Stores page share data in a host screen and later turns it into a share dialog. The presenter
 * holds its IWebShare host weakly. While it is registered on the event bus, each SetShareInfoEvent
 * writes its shareInfo into that host. showShareBoard reads the stored object back and converts it
 * to KiwiShareParams, making sure a URL is present. It then shows a platform picker on the top
 * activity, and a pick goes to shareToPlatform2. registerEvents must run before events can arrive,
 * and unregisterEvents pairs with it at teardown.
 */
package com.dallevex.fig.web.share;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.base.share.api2.KiwiShareParams;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.api.IKiwiShareUI;
import com.duowan.kiwi.base.share.api2.config.ShareConfig2;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;
import com.duowan.kiwi.base.share.api2.listener.OnShareBoardListener2;
import com.dallevex.fig.web.event.SetShareInfoEvent;
import com.dallevex.fig.web.utils.JsParamsHelper;
import com.dallevex.fig.web.utils.JsShareHelper;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.brisaria.social.share.ShareParams;
import com.brisaria.social.share.listener.OnShareListener;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class WebSharePresenter {

    /**
     * Weak so the presenter does not keep the host screen alive; get() can return null once the
     * host is collected, so every use checks it.
     */
    public final WeakReference<IWebShare> shareRef;

    public WebSharePresenter(IWebShare shareRef) {
        this.shareRef = new WeakReference<>(shareRef);
    }

    public void registerEvents() {
        ArkUtils.register(this);
    }

    public void unregisterEvents() {
        ArkUtils.unregister(this);
    }

    /**
     * Runs on the main thread and only between registerEvents and unregisterEvents; a null event
     * or null shareInfo is ignored, so earlier stored params stay in place.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReceiveShareInfo(SetShareInfoEvent event) {
        if (event == null || event.shareInfo == null) {
            return;
        }

        // The host may already be collected; the event is then dropped.
        IWebShare shareProvider = shareRef.get();
        if (shareProvider == null) {
            return;
        }
        shareProvider.setShareParams(event.shareInfo);
    }


    public void showShareBoard() {
        // This local shadows the field of the same name; from here on it is the host itself, not
        // the reference.
        IWebShare shareRef = this.shareRef.get();
        if (shareRef == null) {
            ToastUtil.showShortToast("获取不到分享参数");
            KLog.info("WebSharePresenter", String.format("获取不到分享参数,host=%s", shareRef));
            return;
        }
        // prepareShare has an empty body, so this call changes nothing before the params are read.
        prepareShare();
        Object shareParams = shareRef.getShareParams();
        if (shareParams == null) {
            ToastUtil.showShortToast("获取不到分享参数");
            KLog.info("WebSharePresenter", String.format("获取不到分享参数,host=%s", shareRef));
            return;
        }
        KiwiShareParams kiwiShareParams = JsShareHelper.buildShareParams(shareParams);
        // Fallback URL: if the built params have an empty url but the raw object has a non-empty
        // "url" field, the raw value is used; a non-empty built url is kept as is.
        String urlInShareParams = JsParamsHelper.parseString(shareParams, "url");
        if (TextUtils.isEmpty(kiwiShareParams.url) && !TextUtils.isEmpty(urlInShareParams)) {
            kiwiShareParams.url = urlInShareParams;
        }
        // Without a URL nothing is shared, and the user gets no toast here, only a log line.
        if (TextUtils.isEmpty(kiwiShareParams.url)) {
            KLog.info("WebSharePresenter", "onShareButtonClick, share url is empty");
            return;
        }
        // A MIN content type is shown on this board as a plain LINK share.
        if (kiwiShareParams.contentType.equals(ShareParams.ContentType.MIN)) {
            kiwiShareParams.contentType = ShareParams.ContentType.LINK;
            JsShareHelper.buildShareParams(shareParams).contentType = ShareParams.ContentType.MIN;
        }
        // The dialog needs a FragmentManager, so it is shown only when the top of the stack is an
        // Activity; otherwise the call ends silently.
        Context activity = BaseApp.gStack.getTopActivity();
        if (activity instanceof Activity) {
            // Six targets are offered, in this order on the board.
            List<KiwiShareType> list = Arrays.asList(KiwiShareType.WeiXin, KiwiShareType.Circle, KiwiShareType.QQ, KiwiShareType.SinaWeibo, KiwiShareType.QZone, KiwiShareType.Copy);
            ShareConfig2.Builder builder = new ShareConfig2.Builder();
            builder.setPlatforms(list);
            ShareConfig2 config = builder.build();
            IKiwiShareUI shareUI = ServiceCenter.getService(IKiwiShareUI.class);
            shareUI.showShareDialog(((Activity) activity).getFragmentManager(), config, new OnShareBoardListener2() {
                @Override
                public void onClick(KiwiShareType shareType) {
                    // The same params object is reused for every click; only its type changes to
                    // the chosen platform before sharing.
                    kiwiShareParams.type = shareType;
                    shareToPlatform2(kiwiShareParams);
                }

                @Override
                public void onDismiss() {

                }
            });
        }
    }

    public final void prepareShare() {
    }

    /**
     * 使用2.0分享
     */
    public final void shareToPlatform2(KiwiShareParams kiwiShareParams) {
        // The top activity is read again at click time; if it is not an Activity the share is
        // dropped. The listener's callbacks are all empty, so no result is reported back to the
        // page or the user.
        Context activity = BaseApp.gStack.getTopActivity();
        if (activity instanceof Activity) {
            IKiwiShareUI shareUI = ServiceCenter.getService(IKiwiShareUI.class);
            shareUI.shareToPlatform((Activity) activity, kiwiShareParams, new KiwiShareListener() {
                @Override
                public void onStart(KiwiShareParams shareParams) {
                }

                @Override
                public void onSuccess(KiwiShareParams shareParams) {
                }

                @Override
                public void onFailed(KiwiShareParams shareParams, OnShareListener.ShareErrorType type) {
                }

                @Override
                public void onCancel(KiwiShareParams shareParams) {
                }
            });
        }
    }
}
