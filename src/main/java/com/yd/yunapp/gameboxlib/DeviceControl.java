/*
 * Abstract handle for one remote device session: implementations report connection state, size and
 * capture the screen, query queue rank, and set video quality and muting. As a SessionManager
 * listener, it receives session events. The nested listener interfaces let callers observe data
 * transfers, countdowns, play events and sensor samples.
 */
package com.yd.yunapp.gameboxlib;

import android.app.Activity;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import java.util.Map;

import yunapp.gamebox.DeviceInfo;
import yunapp.gamebox.DeviceSession;
import yunapp.gamebox.SessionManager;

public abstract class DeviceControl implements SessionManager.Listener {

    public interface DataTransferListener {
        void onTransfer(int what);

        void onTransferData(Map<String, String> data);
    }

    public interface TimeCountDownListener {
        void onCountDown(int seconds);
    }

    public interface PlayListener {

        void onScreenChange(int screenState);

        void onPingUpdate(int pingValue);

        void onScreenCapture(byte[] bitmap);

        boolean onNoOpsTimeout(int what, long extra);
    }

    public interface SensorSamplerListener {
        void onSensorSample(@SensorConstants.CloudPhoneSensorId int id, @SensorConstants.SensorState int forceTriggered);
    }


    /**
     * The session id argument is not stored by this constructor, so implementations keep any
     * session state themselves.
     */
    public DeviceControl(String sessionId) {

    }
    public abstract void shutdown();

    public abstract void setScreenSize(long width, long height);

    public abstract void captureScreen(@NonNull Activity activity, @IdRes int view, @NonNull APICallback<String> apiCallback);

    public abstract void queryQueueRank(APICallback<QueueRankInfo> rankInfo);

    public abstract void setPlayListener(PlayListener playListener);

    public abstract void setVideoQuality(@APIConstants.VideoQuality String videoQuality);

    public abstract void setMuted(boolean muted);

    public abstract boolean isConnected();

    public abstract DeviceSession getSession();

    /**
     * Protected but visible in this package, which lets GameBoxManager compare a pending control's
     * game id when reattaching.
     */
    protected abstract DeviceInfo getDeviceInfo();

    @APIConstants.VideoQuality
    public abstract String getVideoQuality();
}
