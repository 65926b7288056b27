/*
 * Groups the event classes that React Native code posts to native code; most are empty types told
 * apart only by their class. ShowActivityBadge also carries a Promise and a timeout task, so the
 * request can be rejected explicitly or by ShowActivityBadgeTimeoutTask.
 */
package com.duowan.kiwi.common.react;

import com.duowan.ark.util.thread.KHandlerThread;
import com.facebook.react.bridge.Promise;

/**
 *
 *When RN sends an event to Native, this class is used for interaction
 */
public class HyExtCallback {

    /**
     * Static, so every ShowActivityBadge cancels its timeout on the same hyExt handler thread.
     */
    private static final KHandlerThread handlerThread = new KHandlerThread("hyExt");

    /**
     *
     * RN 请求显示横屏发言界面的事件
     *
     *
     * RN requests events to display a landscape speaking interface
     */
    public static class RequestLandscapeTextInput {

    }

    /**
     *
     *RN请求显示竖屏发言界面事件
     *
     * RN requests the event to display the portrait speaking interface
     */
    public static class RequestPortraitTextInput {

    }

    /**
     *
     * RN请求显示直播间发言界面事件
     * RN requests the event to display the live room speaking interface
     */
    public static class RequestPortraitLivingTextInput {

    }

    /**
     *
     * RN请求显示预约后弹幕发言界面事件
     *
     * RN requests the event to display the barrage speaking interface after the reservation
     */
    public static class RequestStarShowTextInput {

    }

    /**
     *
     * RN请求显示fm直播间发言界面事件
     *
     * RN requests the event to display the speaking interface of the fm room
     */
    public static class RequestFMRoomTextInput {

    }

    /**
     *
     * 显示活动按钮事件
     * Show activity button event
     */
    public static class ShowActivityBadge {
        Promise promise;
        Runnable timeoutTask;

        /**
         * Cancels the pending timeout first, then rejects at most once: clearing promise means a
         * later call, from the timeout or elsewhere, only removes callbacks.
         */
        public void reject(String code) {
            handlerThread.removeCallbacks(timeoutTask);
            if(promise != null) {
                promise.reject(code);
                promise = null;
            }
        }
    }

    /**
     *
     * 显示角标Mask事件
     * Show corner mask events
     */
    public static class ShowCornerMask {

    }

    /**
     *
     * 显示礼物事件
     * Gift event
     */
    public static class SendGift extends BaseExtEvent {
    }
}
