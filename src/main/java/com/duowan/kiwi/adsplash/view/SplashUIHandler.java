/*
 * Main-thread Handler that drives the splash screen's timers through delayed messages: a
 * one-second countdown that ends in automatic dismissal, a fixed 5 s page-load timeout and a
 * slot-ad timeout. It holds the view only weakly, so messages that arrive after the view is
 * collected are dropped. Pause and restart remove and re-post the countdown messages, and
 * mRemindSecond carries the remaining seconds between them.
 */
package com.duowan.kiwi.adsplash.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.adsplash.controller.AdConst;

import java.lang.ref.WeakReference;

public class SplashUIHandler extends Handler {

    public final static String TAG = AdSplashFragment.class.getSimpleName();
    /**
     * Weak, so pending delayed messages do not keep the view alive.
     */
    public WeakReference<ISplashView> viewRef;

    public SplashUIHandler(ISplashView view, int remindSecond) {
        super(Looper.getMainLooper());
        viewRef = new WeakReference<>(view);
        mRemindSecond = remindSecond;
        long configOverTime = AdConst.INSTANCE.getMSlotTimeOut();
        // 这里最大弄到2s
        if (configOverTime >= 0 && configOverTime <= 2000) {
            mOverTimeSlot = configOverTime;
        } else {
            mOverTimeSlot = 1500L;
        }
        KLog.info(TAG, "config time out:%s,real time out:%s", configOverTime, mOverTimeSlot);
    }
    //提醒时长
    public int mRemindSecond;
    //展示时长
    private final static int UI_MSG_SHOW_TIME = 0x01;
    //消失时
    private final static int UI_MSG_DISMISS = 0x02;
    //页面加载超过最长时长
    public final static int UI_MSG_OVER_TIME = 0x03;
    //slot加载超过最长时长
    public final static int UI_MSG_SLOT_OVER_TIME = 0x04;
    //slot 超时时长
    public long mOverTimeSlot;

    public long getOverTimeSlot() {
        return mOverTimeSlot;
    }

    public void pauseCountDown() {
        KLog.info(TAG, "pauseCountDown,remind second:" + mRemindSecond);
        this.removeMessages(UI_MSG_SHOW_TIME);
        this.removeMessages(UI_MSG_DISMISS);
    }

    /**
     * Clears both countdown messages first, so a restart never leaves two ticks pending. With 0
     * seconds left, it posts the dismissal directly after one second.
     */
    public void restartCountDown() {
        KLog.info(TAG, "restartCountDown,remind second:" + mRemindSecond);
        this.removeMessages(UI_MSG_SHOW_TIME);
        this.removeMessages(UI_MSG_DISMISS);
        Message message = Message.obtain();
        if (mRemindSecond > 0) {
            message.what = UI_MSG_SHOW_TIME;
            message.arg1 = mRemindSecond;
        } else {
            message.what = UI_MSG_DISMISS;
        }
        this.sendMessageDelayed(message, 1000);
    }

    // 页面加载超时后关闭闪屏
    public void startPageLoadOverTimeCountDown() {
        KLog.info(TAG, "startPageLoadOverTimeCountDown");
        this.removeMessages(UI_MSG_OVER_TIME);
        Message message = Message.obtain();
        message.what = UI_MSG_OVER_TIME;
        this.sendMessageDelayed(message, 5000L);
    }

    public void startSlotAdOverTimeCountDown(long launchLeftTime) {
        KLog.info(TAG, "startSlotAdOverTimeCountDown,mOverTimeSlot:%s,LaunchLeftTime:%s", mOverTimeSlot, launchLeftTime);
        this.removeMessages(UI_MSG_SLOT_OVER_TIME);
        Message message = Message.obtain();
        message.what = UI_MSG_SLOT_OVER_TIME;
        // The delay adds the remaining launch time to the slot timeout. For example, 1500 + 500
        // gives a 2000 ms wait.
        this.sendMessageDelayed(message, mOverTimeSlot + launchLeftTime);
    }

    public void removePageLoadOverTimeCountDown() {
        KLog.info(TAG, "removePageLoadOverTimeCountDown");
        this.removeMessages(UI_MSG_OVER_TIME);
    }

    public void removeSlotAdOverTimeCountDown() {
        KLog.info(TAG, "removeSlotAdOverTimeCountDown");
        this.removeMessages(UI_MSG_SLOT_OVER_TIME);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        ISplashView view = viewRef.get();
        if (view == null){
            return;
        }
        switch (msg.what) {
            case UI_MSG_SHOW_TIME:
                // Taking the count from arg1 lets pause and restart resume where the countdown
                // stopped. After showing 3 the field holds 2, which restart then re-posts.
                mRemindSecond = msg.arg1;
                view.updateTime(mRemindSecond);

                mRemindSecond--;
                // Starting from 3, the view shows 3, 2 and 1 one second apart. One more second
                // then passes before dismissAuto, about 4 s after the restart.
                if (mRemindSecond > 0) {
                    Message msg1 = Message.obtain();
                    msg1.what = UI_MSG_SHOW_TIME;
                    msg1.arg1 = mRemindSecond;
                    this.sendMessageDelayed(msg1, 1000);
                } else {
                    Message msg1 = Message.obtain();
                    msg1.what = UI_MSG_DISMISS;
                    this.sendMessageDelayed(msg1, 1000);
                }
                break;
            case UI_MSG_DISMISS:
                view.dismissAuto();
                break;
            case UI_MSG_OVER_TIME:
                KLog.debug(TAG, "over time done!dissmiss view");
                view.dismissWhenOverTime(false);
                break;
            case UI_MSG_SLOT_OVER_TIME:
                KLog.debug(TAG, "UI_MSG_SLOT_OVER_TIME,dismiss view");
                view.dismissWhenOverTime(true);
                break;
            // Any unrecognized message code is treated as an error dismissal.
            default:
                view.dismissWhenError();
                break;
        }
    }

}
