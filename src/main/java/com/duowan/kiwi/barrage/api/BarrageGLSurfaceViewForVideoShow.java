/*
 * Draws text items on a transparent OpenGL surface in response to event-bus events. Published text
 * lists and locally sent text are run through the emoticon module, wrapped as GunPowder shells or
 * own shells, offered to the base view and fired. An inner subscriber handles pause, resume and
 * clean events; it is registered only while the view is attached to a window. The pause flag it
 * sets is read by onPubText on a background thread, and the atomic model value gates both text
 * paths.
 */
package com.duowan.kiwi.barrage.api;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.util.AttributeSet;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.pubtext.XXBarrageParser;
import com.duowan.kiwi.barrage.BarrageEvent;
import com.duowan.kiwi.barrage.GunPowder;
import com.duowan.kiwi.barrage.api.event.TextAboutToSendForVideo;
import com.duowan.kiwi.barrage.config.BarrageConfig;
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.atomic.AtomicInteger;

public class BarrageGLSurfaceViewForVideoShow extends BarrageGLSurfaceWithHuyaFace {

    private static final String TAG = BarrageGLSurfaceViewForVideoShow.class.getSimpleName();

    private boolean mBarragePaused = false;

    /**
     * Kept as a separate subscriber object so its pause, resume and clean handlers are registered
     * and unregistered with the window attach cycle, apart from the view's own subscriptions.
     */
    @SuppressWarnings("unused")
    private Object barrageResumeObject = new Object() {
        @Subscribe(threadMode = ThreadMode.PostThread)
        public void onResumeVideoBarrage(BarrageEvent.ResumeVideoBarrage event) {
            KLog.debug(TAG, "onResumeVideoBarrage");
            mBarragePaused = false;
            // Resume clears the pause flag in every case but only turns rendering back on when the
            // barrage model is nonzero; pause always turns it off.
            if (getBarrageModel() != 0) {
                switchRender(true);
            }
        }

        @Subscribe(threadMode = ThreadMode.PostThread)
        public void onPauseVideoBarrage(BarrageEvent.PauseVideoBarrage event) {
            KLog.debug(TAG, "onPauseVideoBarrage");
            mBarragePaused = true;
            switchRender(false);
        }

        @Subscribe(threadMode = ThreadMode.PostThread)
        public void onCleanVideoBarrage(BarrageEvent.CleanVideoBarrage event) {
            KLog.debug(TAG, "onCleanVideoBarrage");
            ceaseFire(true);
        }
    };

    public BarrageGLSurfaceViewForVideoShow(Context context) {
        super(context);
    }

    public BarrageGLSurfaceViewForVideoShow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor sets the barrage type at construction; onResume sets it again in
        // either case.
        getRender().setBarrageType(BarrageConfig.getBarrageType(1));
    }

    @Override
    public void initSurfaceConfig() {
        // GLES 2 with an 8-bit RGBA config plus a 16-bit depth buffer, placed on top and given a
        // transparent format so content behind the view stays visible.
        setEGLContextClientVersion(2);
        setZOrderOnTop(true);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onPubText(BarrageEvent.PubText event) {
        if (event == null) {
            KLog.error(TAG, " BarrageEvent.PubText is null");
            return;
        }
        // Published text is dropped while the render is off, the model value is 0, or a pause
        // event has been received.
        if (!getRender().isBarrageOn() || getModel().get() == 0 || mBarragePaused) {
            KLog.error(TAG, "onPubText isBarrageOn false, or mBarragePaused : %b", mBarragePaused);
            return;
        }

        if (!FP.empty(event.texts) && event.texts.size() >= 1) {
            // Only the first text of a batch is marked first; later ones are built with isFirst
            // false.
            boolean isFirst = true;
            for (String text : event.texts) {
                String realText = ServiceCenter.getService(IEmoticonComponent.class).getEmoticonModule().convertEmoticon(text);
                // An empty converted text returns from the method, so that text and every text
                // after it in the list are not shown.
                if (FP.empty(realText)) {
                    return;
                }
                offerShell(isFirst, realText, 1, event.sendType, event.extraInfo);
                fireIfNeed();
                isFirst = false;
            }
        } else {
            KLog.error(TAG, "onPubText  BarrageEvent.PubText text is null");
        }
    }

    private void offerShell(boolean isFirst, String text, int barrageType, int sendType, int extraInfo) {
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Text size comes from the parser using extraInfo and the current orientation, for example
        // a landscape device gives a different lookup than portrait for the same extraInfo.
        GunPowder shell = new GunPowder.Builder().setFirst(isFirst).setText(text).setBarrageType(barrageType).setSendType(sendType)
                .setTextSize((float) XXBarrageParser.getInstance().getTextSize(extraInfo, isLandscape)).build();
        offerGunPowder(shell, 1);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onTextAboutToSend(TextAboutToSendForVideo event) {

        // Unlike onPubText, this path does not check the pause flag.
        if (!getRender().isBarrageOn() || getModel().get() == 0) {
            KLog.info(TAG, "onTextAboutToSend isBarrageOn false");
            return;
        }

        String extraInfo = event.extraInfo;
        int sendType = event.sendType;

        String text = ServiceCenter.getService(IEmoticonComponent.class).getEmoticonModule().convertEmoticon(event.text);
        if (FP.empty(text)) {
            return;
        }
        String argIn = null;
        // The extra info string is passed on only when the barrage model equals 1; in every other
        // model the argument is null.
        if (1 == getBarrageModel()) {
            argIn = extraInfo;
        }
        // Own text goes through offerOwnShell with barrage type 2, while published text uses type
        // 1 in offerShell.
        offerOwnShell(event.timestamp, event.sourceId, text, 2, sendType, null, 0, 0, true, argIn);
        fireIfNeed();
        ServiceCenter.getService(IReportModule.class).event("Click/HorizontalLive/PublishBarrage");

    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.PostThread)
    @Override
    public void onBarrageAlphaChanged(BarrageEvent.BarrageAlphaChanged event) {
        KLog.info(TAG, "onBarrageAlphaChanged , alpha = " + event.alpha);
        // Alpha changes are applied only when the stored model config is nonzero.
        if (BarrageConfig.getModelConfig() != 0) {
            setBarrageAlpha(event.alpha);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getRender().setBarrageType(BarrageConfig.getBarrageType(1));
    }

    @Override
    public void initBarrageModel() {
        // Seeds the atomic model from the stored config; its value 0 is what the text handlers
        // treat as disabled.
        mModel = new AtomicInteger(BarrageConfig.getModelConfig());
    }

    @Override
    protected int getBarrageConfigModel() {
        return BarrageConfig.getModelConfig();
    }

    @Override
    public void setRenderMode(int renderMode) {
        // The render's on flag mirrors the mode: when-dirty turns it off, any other mode turns it
        // on, before the base class switches the mode.
        if (renderMode == RENDERMODE_WHEN_DIRTY) {
            getRender().setBarrageRenderOn(false);
        } else {
            getRender().setBarrageRenderOn(true);
        }
        super.setRenderMode(renderMode);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in onDetachedFromWindow so the inner subscriber receives
        // events only while the view is attached.
        ArkUtils.register(barrageResumeObject);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(barrageResumeObject);
    }
    public void cleanVideoBarrage() {
        KLog.debug(TAG, "cleanVideoBarrage");
        ceaseFire(true);
    }
    @Override
    public boolean isCanDelay() {
        return true;
    }
}
