/*
 * Offers the live-push dialog after a logged-in user has watched a live stream for longer than a
 * threshold. A live-info boolean marks the watch start (true) and end (false), and
 * setFloatCloseClick can also mark the end. A subscribe-state property tracks whether the user is
 * subscribed. shouldShow needs both timestamps, computes the watched duration, clears the shared
 * state and then applies the login and threshold rules.
 */
package com.duowan.kiwi.push.handler;

import android.app.Activity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.push.PushDialogFragment;
import com.duowan.kiwi.push.PushType;
import com.duowan.kiwi.push.callbridge.AbsCallBridgeOfLiveInfoModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class WatchHandler extends AbsPushDialogHandler {

    private static final String TAG = "WatchHandler";

    /**
     * Both limits are 6 and are compared with a strict greater-than, so the subscribed and
     * unsubscribed paths give the same result.
     */
    private static final int SHOW_PUSH_DIALOG_SUBSCRIBE = 6;  // 6min
    private static final int SHOW_PUSH_DIALOG_NOT_SUBSCRIBE = 6; // 6min

    /**
     * Zero means the timestamp has not been recorded yet, and shouldShow will not decide until
     * both are non-zero.
     */
    private long startWatchLiveTime = 0;
    private long endWatchLiveTime = 0;
    private boolean isSubscribe = false;

    public WatchHandler() {
        AbsCallBridgeOfLiveInfoModule moduleOfLiveInfo = AbsCallBridgeOfLiveInfoModule.getInstance();
        if (moduleOfLiveInfo == null) {
            ArkUtils.crashIfDebug("callBridgeOfLiveInfoModule is NULL!");
        } else {
            moduleOfLiveInfo.bindBooleanTo(this, new ViewBinder<WatchHandler, Boolean>() {
                @Override
                public boolean bindView(WatchHandler viewHolder, Boolean newValue) {
                    return bindLiveInfoChange(viewHolder, newValue);
                }

                public boolean bindLiveInfoChange(WatchHandler viewHolder, Boolean newValue) {
                    if (newValue) {
                        startWatchLiveTime = System.currentTimeMillis();
                        KLog.debug(WatchHandler.class.getSimpleName(), "bindingLiveInfoChange,--------start watch...");
                    } else {
                        endWatchLiveTime = System.currentTimeMillis();
                        KLog.debug(WatchHandler.class.getSimpleName(), "bindingLiveInfoChange,---------end watch");
                    }
                    return false;
                }
            });
        }

        ServiceCenter.getService(ISubscribeComponent.class).getSubscribeStateProperty().bind(this, new ViewBinder<WatchHandler, Integer>() {
            @Override
            public boolean bindView(WatchHandler viewHolder, Integer newValue) {
                return bindSubscribeState(viewHolder, newValue);
            }

            public boolean bindSubscribeState(WatchHandler viewHolder, Integer state) {
                // Only states 1 and 0 change the flag; any other value keeps the previous one.
                if (state == 1) {
                    isSubscribe = true;
                } else if (state == 0) {
                    isSubscribe = false;
                }
                return false;
            }
        });
    }

    /**
     * Lets a caller end the watch period directly, which gives shouldShow an end timestamp without
     * a live-info change.
     */
    public void setFloatCloseClick() {
        endWatchLiveTime = System.currentTimeMillis();
    }

    @Override
    protected boolean shouldShow() {
        if (startWatchLiveTime == 0 || endWatchLiveTime == 0) {
            return false;
        }
        // Integer division truncates. For example, 419,999 ms gives 419 s and 6 min, which does
        // not exceed 6, while 420,000 ms gives 7 min and passes. If a new start came after the
        // last end, the difference is negative and never passes.
        long watchLiveSecond = (endWatchLiveTime - startWatchLiveTime) / 1000;
        long watchLiveMinute = watchLiveSecond / 60;
        // Taken as a snapshot before resetValues clears isSubscribe, so this decision still uses
        // the current state.
        boolean isMySubscribe = isSubscribe;
        KLog.info(TAG, "shouldShow,is subscribed: %s,watch time:%s min/ %s s",
                isMySubscribe, watchLiveMinute, watchLiveSecond);

        // Cleared on each completed evaluation, so each start/end pair is judged once. The
        // subscribe flag then stays false until the property reports 1 again.
        resetValues();
        if (ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            // In the test environment seconds are compared against the same limit, so 7 watched
            // seconds are enough.
            return shouldShowWhenLogin(ArkValue.isTestEnv() ? watchLiveSecond : watchLiveMinute, isMySubscribe);
        } else {
            return shouldShowWhenNotLogin(ArkValue.isTestEnv() ? watchLiveSecond : watchLiveMinute);
        }
    }

    private void resetValues() {
        startWatchLiveTime = 0;
        endWatchLiveTime = 0;
        isSubscribe = false;
    }

    @Override
    protected boolean show(Activity activity) {
        KLog.info(TAG, "WatchHandler show!");
        startWatchLiveTime = 0;
        endWatchLiveTime = 0;//置为初始值
        return PushDialogFragment.newInstance(PushType.LiveType.getValue()).show(activity);
    }

    /**
     * Returns false for any time, so users who are not logged in never get this dialog.
     */
    private boolean shouldShowWhenNotLogin(long time) {
        return false;
    }

    private boolean shouldShowWhenLogin(long time, boolean isSubscribe) {
        if (isSubscribe) {
            if (time > SHOW_PUSH_DIALOG_SUBSCRIBE) {
                return true;
            }
        } else {
            if (time > SHOW_PUSH_DIALOG_NOT_SUBSCRIBE) {
                return true;
            }
        }
        return false;
    }
}
