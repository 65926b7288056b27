/*
 * Drives a native library for one device identified by a pad id. Public instance methods pass the
 * stored PadId, with key, touch, sensor, location and media data and playback settings, to native
 * methods. Events come back through postEventFromNative. It posts them as Messages to an
 * EventNotifyHandler bound to the constructing thread's Looper or the main Looper, and
 * handleMessage dispatches them to the EventHandler given to setEventHandler. onEventII and
 * onEventPI instead call that handler on their own thread. Without a handler set, events are only
 * logged or dropped. destory clears both the handler and the pad id.
 */
package com.gc.brivitor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

import yunapp.gamebox.Logger;

public final class Player {
    private byte[] lock;
    private EventHandler eventHandler;
    /**
     * Pad id handed to native calls by the instance wrappers; the constructor sets it and destory
     * sets it to null, after which the isEmpty-guarded senders do nothing.
     */
    private String PadId;
    /**
     * Receives events from postEventFromNative on the Looper chosen in the constructor; it is null
     * if neither Looper was available.
     */
    private Player.EventNotifyHandler mEventNotifyHandler;
    /**
     * Values for sendInputSensor's type argument; 0 to 4 select gravity, magnetometer, gyro,
     * altimeter and accelerometer in that order.
     */
    public static final int SENSOR_TYPE_GRAVITY = 0;
    public static final int SENSOR_TYPE_MAGNETOMETER = 1;
    public static final int SENSOR_TYPE_GYRO = 2;
    public static final int SENSOR_TYPE_ALTIMETER = 3;
    public static final int SENSOR_TYPE_ACCELEROMETER = 4;
    /**
     * Each value is a single bit (1, 2, 4, 8, 16), so values can be combined with | and tested
     * with &.
     */
    public static final int SEND_KEY_DOWN = 1;
    public static final int SEND_KEY_UP = 2;
    public static final int SEND_PAD_TOUCH_DOWN = 4;
    public static final int SEND_PAD_MOVE = 8;
    public static final int SEND_PAD_TOUCH_UP = 16;
    /**
     * Single-bit play flags; the value 3 that startPlay and setPlayType send for audio equals
     * PLAY_VIDEO | PLAY_AUDIO.
     */
    public static final int PLAY_VIDEO = 1;
    public static final int PLAY_AUDIO = 2;
    public static final int PLAY_SUBTITLE = 4;
    public static final int CONTROL_SERVICE_CONNECT_SUCCESS = 8192;
    public static final int CONTROL_SERVICE_WRONG_PAD_INFO = 8193;
    public static final int CONTROL_SERVICE_WRONG_SERVER_INFO = 8194;
    public static final int CONTROL_SERVICE_CONNECT_FAILED = 8197;
    public static final int PLAYING_SERVICE_WRONG_PAD_INFO = 16385;
    public static final int PLAYING_SERVICE_INIT_ERROR = 16386;
    public static final int PLAYING_SERVICE_ALREADY_PLAYING = 16387;
    public static final int PLAYING_ALL_CONTROL_CONNECT_FAILED = 16388;
    public static final int CHECK_CONTROL_CREATE_SOCKET_ERROR = 12290;
    public static final int CHECK_CONTROL_CONNECT_FAILED = 12292;
    public static final int CHECK_CONTROL_CONNECTFD_NOTMATCH = 12293;

    public static native void onInit(String config, String options);

    public static native int updatePadList(String padList);

    public static native void RequestControlGrant(String padId, boolean grant);

    /**
     * Private natives take the pad id explicitly; the public overloads below pass PadId for them.
     */
    private native void sendKeyEvent(String padId, int event, int code);

    public native void getIFrame(String padId);

    private native void sendPadTouchEvent(String padId, int event, int index, int[] x, int[] y, float[] ids);

    private native void sendCharEvent(String padId, int type, String text, int length);

    /**
     * Returns a status that startPlay passes back, except -1, which startPlay turns into 10005.
     */
    private native int play(String padId, String ticket, int requestId, int requestType, int playType, int restartFlag, int hardEncode, int bitrate, int resolutionLevel, int fps, int delay, int mode);

    private native void setupPlay(String padId, int width, int height, int frameCount);

    private native void setPlayType(String padId, int playType);

    /**
     * Declared synchronized, so concurrent stop calls on one Player are serialised on its monitor.
     */
    private synchronized native void stop(String padId);

    /**
     * The public sendAudio and sendVideo wrappers return -2 instead of calling these natives when
     * PadId is null or empty.
     */
    private static native int sendAudio(String padId, int streamLen, byte[] buffer);

    private static native int sendVideo(String padId, int streamLen, byte[] buffer);

    public static native String getErrMsg(int status);

    public static native int connectControlTest(String host, int port);

    public static native int telnet(String host, int port);

    public static native void sendInputLocation(String padId, float latitude, float longitude, float altitude, float speed, float bearing, float accuracy, float altitudeAccuracy, float timestamp, String provider);

    public static native void sendInputGravity(String padId, float x, float y, float z);

    public static native void sendInputGyro(String padId, float x, float y, float z);

    public static native void sendInputAltimeter(String padId, float x, float y);

    public static native void sendInputMagnetometer(String padId, float x, float y, float z);

    public static native void sendInputAccelerometer(String padId, float x, float y, float z);

    public static native void sendTransparentMsg(String padId, int len, String data, String ticket);

    public static native void setBitrate(String padId, int bitrate);

    public static native void setResolutionlevel(String padId, int level);

    public static native void setEncodeType(String padId, int type);

    public static native void updateLoginData(int type, String account, String token, String host, int port);

    public static native void showLog(String message);

    private void onEvent(int rawEvent) {
        if (this.eventHandler == null) {
            Logger.debug("Must call setEventHandler first.");
        }

    }

    /**
     * Calls the EventHandler directly on the current thread, bypassing mEventNotifyHandler, and
     * only logs a reminder when no handler is set.
     */
    private void onEventII(int rawEvent, int arg1, int arg2) {
        if (this.eventHandler == null) {
            Logger.debug("Must call setEventHandler first.");
        } else {
            this.eventHandler.onEventII(rawEvent, arg1, arg2);
        }

    }

    private void onEventPI(int rawEvent, ByteBuffer stuName, int nStuID) {
        if (this.eventHandler == null) {
            Logger.debug("Must call setEventHandler first.");
        } else {
            this.eventHandler.onEventPI(rawEvent, stuName, nStuID);
        }

    }

    /**
     * Casts the Object back to a Player. The event is dropped when that Player or its notify
     * handler is null. Otherwise what, arg1, arg2 and obj travel in one Message to handleMessage
     * on the handler's Looper thread.
     */
    private static void postEventFromNative(Object player, int event, int arg1, int arg2, Object obj) {
        Player myplayer = (Player)player;
        if (null != myplayer && null != myplayer.mEventNotifyHandler) {
            Message msg = myplayer.mEventNotifyHandler.obtainMessage(event, arg1, arg2, obj);
            myplayer.mEventNotifyHandler.sendMessage(msg);
        }

    }

    /**
     * Sets every field to a default, then chooses the Looper, and stores padID last.
     */
    public Player(String padID) {
        this.lock = new byte[0];
        this.eventHandler = null;
        this.PadId = "";
        this.mEventNotifyHandler = null;
        Looper looper;
        // The current thread's Looper is preferred, so a Player built on a thread with its own
        // Looper receives events there; otherwise events go to the main Looper.
        if ((looper = Looper.myLooper()) != null) {
            this.mEventNotifyHandler = new EventNotifyHandler(this, looper);
        } else if ((looper = Looper.getMainLooper()) != null) {
            this.mEventNotifyHandler = new EventNotifyHandler(this, looper);
        } else {
            this.mEventNotifyHandler = null;
        }

        this.PadId = padID;
    }

    /**
     * Silently drops the reading when PadId is null or empty.
     */
    public void sendInputLocation(float latitude, float longitude, float altitude, float speed, float bearing, float accuracy, float altitudeAccuracy, float timestamp, String provider) {
        if (!TextUtils.isEmpty(this.PadId)) {
            sendInputLocation(this.PadId, latitude, longitude, altitude, speed, bearing, accuracy, altitudeAccuracy, timestamp, provider);
        }

    }

    /**
     * Does nothing when PadId is null or empty, or when type is outside 0 to 4. For example, type
     * 2 sends x, y and z through sendInputGyro.
     */
    public void sendInputSensor(int type, float sensor_x, float sensor_y, float sensor_z) {
        if (!TextUtils.isEmpty(this.PadId)) {
            switch (type) {
                case 0:
                    sendInputGravity(this.PadId, sensor_x, sensor_y, sensor_z);
                    break;
                case 1:
                    sendInputMagnetometer(this.PadId, sensor_x, sensor_y, sensor_z);
                    break;
                case 2:
                    sendInputGyro(this.PadId, sensor_x, sensor_y, sensor_z);
                    break;
                case 3:
                    // The altimeter call takes only two values, so sensor_z is ignored for type 3.
                    sendInputAltimeter(this.PadId, sensor_x, sensor_y);
                    break;
                case 4:
                    sendInputAccelerometer(this.PadId, sensor_x, sensor_y, sensor_z);
            }
        }

    }

    /**
     * Maps false to 1 (the PLAY_VIDEO bit) and true to 3 (video plus audio bits) before calling
     * the native setter.
     */
    public void setPlayType(boolean isAudio) {
        int playTypeTemp = 1;
        if (isAudio) {
            playTypeTemp = 3;
        }

        Logger.debug(this.PadId + ":" + isAudio);
        this.setPlayType(this.PadId, playTypeTemp);
    }

    public void setPadResolutionLevel(int level) {
        setResolutionlevel(this.PadId, level);
    }

    public void setPadEncodeType(int type) {
        setEncodeType(this.PadId, type);
    }

    public void setPadBitrate(int bitrate) {
        setBitrate(this.PadId, bitrate);
    }

    public void sendKeyEvent(int event, int code) {
        this.sendKeyEvent(this.PadId, event, code);
    }

    public void sendPadTouchEvent(int event, int index, int[] x, int[] y, float[] ids) {
        this.sendPadTouchEvent(this.PadId, event, index, x, y, ids);
    }

    public void setupPlay(int width, int height, int frameCount) {
        Logger.debug("frameCount:" + frameCount);
        this.setupPlay(this.PadId, width, height, frameCount);
    }

    /**
     * playType is 3 for audio and 1 otherwise. The restart flag is 65793 when taskRestart is true
     * and 65792 otherwise, and the final mode argument is always 1. For example, isAudio false
     * with taskRestart true sends playType 1 and flag 65793.
     */
    public int startPlay(int requestID, int requestType, String ticket, boolean isAudio, boolean taskRestart, int isHardEncode, int bitrate, int resolutionLevel, int fps, int delay) {
        int playType = isAudio ? 3 : 1;
        int isRestart = 65792;
        if (taskRestart) {
            isRestart = 65793;
        }

        Logger.info("isHardEncode:" + isHardEncode + " bitrate=" + bitrate + " resolutionLevel=" + resolutionLevel + " fps=" + fps);
        int result = this.play(this.PadId, ticket, requestID, requestType, playType, isRestart, isHardEncode, bitrate, resolutionLevel, fps, delay, 1);
        // A native result of -1 is reported as 10005; any other value, such as 0, is returned
        // unchanged.
        return result == -1 ? 10005 : result;
    }

    /**
     * Returns -2 without calling native code when PadId is null or empty, as after destory;
     * otherwise returns the native result.
     */
    public int sendVideo(int streamLen, byte[] byBuffer) {
        return !TextUtils.isEmpty(this.PadId) ? sendVideo(this.PadId, streamLen, byBuffer) : -2;
    }

    public int sendAudio(int streamLen, byte[] byBuffer) {
        return !TextUtils.isEmpty(this.PadId) ? sendAudio(this.PadId, streamLen, byBuffer) : -2;
    }

    public String getErrorMsg(int status) {
        return getErrMsg(status);
    }

    public void sendTransparentMessage(int len, String data, String ticket) {
        if (!TextUtils.isEmpty(this.PadId)) {
            sendTransparentMsg(this.PadId, len, data, ticket);
        }

    }

    public void stop() {
        this.stop(this.PadId);
    }

    /**
     * Only clears references. Playback is not stopped here, and messages already queued still
     * reach handleMessage, which then finds no EventHandler and skips them.
     */
    public void destory() {
        this.eventHandler = null;
        this.PadId = null;
    }

    public void getIFrame() {
        this.getIFrame(this.PadId);
    }

    /**
     * Must be set before native events arrive. handleMessage and the direct callbacks read this
     * field at delivery time, so a later change also affects messages already queued.
     */
    public void setEventHandler(EventHandler eh) {
        this.eventHandler = eh;
    }

    /**
     * onEventII gets default-case messages and direct calls, and onEventPI gets only direct calls.
     * onTransparentMsg handles code 21553 and onTransparentMsgFail handles code 21554.
     */
    public interface EventHandler {
        void onEventII(int event, int arg1, int arg2);

        void onEventPI(int event, ByteBuffer buffer, int length);

        void onTransparentMsg(int len, String data, String binder);

        void onTransparentMsgFail(int len, int code, String message);
    }

    /**
     * EVENT_SYS_SESSION_EXPIRED shares the value 9216 with NOTIFY_EVENT_BASE. The literals 21553
     * and 21554 in handleMessage equal EVENT_CONTROL_TRANSPARENT_MSG and
     * EVENT_CONTROL_TRANSPARENT_MSG_R.
     */
    public class EventCode {
        public static final int NOTIFY_EVENT_BASE = 9216;
        public static final int EVENT_CONTROL_CONNECT_FAILED = 13312;
        public static final int EVENT_SYS_SESSION_EXPIRED = 9216;
        public static final int EVENT_VIDEO_UPDATE_INFO_W_H = 21520;
        public static final int EVENT_VIDEO_UPDATE_DATA = 21521;
        public static final int EVENT_AUDIO_UPDATE_DATA = 46096;
        public static final int EVENT_AUDIO_UPDATE_INFO = 46097;
        public static final int EVENT_CONTROL_CTL_TIME_LIMITED = 13316;
        public static final int EVENT_CONTROL_FPS_CHANGE = 21536;
        public static final int EVENT_CONTROL_BITRATE_CHANGE = 21537;
        public static final int EVENT_CONTROL_ENCODE_CHANGE = 21538;
        public static final int EVENT_CONTROL_RESOLUTION_CHANGE = 21539;
        public static final int EVENT_CONTROL_MAXIDR_CHANGE = 21540;
        public static final int EVENT_SENSOR_INFO = 21541;
        public static final int EVENT_CONTROL_DELAY = 17431;
        public static final int EVENT_CONTROL_TRANSPARENT_MSG = 21553;
        public static final int EVENT_CONTROL_TRANSPARENT_MSG_R = 21554;
        public static final int EVENT_PLAY_FAILED = 33792;
        public static final int EVENT_PLAY_RECONNECT = 33793;
        public static final int EVENT_SCREEN_STATUS = 25621;
        public static final int EVENT_VIDEO_QUALITYLEVEL_CHANGE = 21526;
        public static final int EVENT_VIDEO_FRAME_INFO = 21529;
    }

    /**
     * Static nested class that reaches its Player only through the mPlayer reference passed in by
     * the constructor.
     */
    static class EventNotifyHandler extends Handler {
        private Player mPlayer;

        EventNotifyHandler(Player player, Looper looper) {
            super(looper);
            this.mPlayer = player;
        }

        @Override
        public void handleMessage(Message msg) {
            JSONObject jsonObject;
            switch(msg.what) {
                case 21553:
                    Log.d("RendfingerTest", "EVENT_CONTROL_TRANSPARENT_MSG = 21553");
                    if (this.mPlayer.eventHandler != null) {
                        try {
                            // msg.obj must be a String holding a JSON object with "data" and
                            // "binder". Bad JSON or a missing key throws JSONException, which is
                            // printed, and the callback is skipped.
                            jsonObject = new JSONObject((String)msg.obj);
                            this.mPlayer.eventHandler.onTransparentMsg(msg.arg1, jsonObject.getString("data"), jsonObject.getString("binder"));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 21554:
                    Log.d("RendfingerTest", "EVENT_CONTROL_TRANSPARENT_MSG_R = 21554");
                    if (this.mPlayer.eventHandler != null) {
                        // Passes arg1, arg2 and msg.obj, cast to String, to onTransparentMsgFail
                        // without parsing them.
                        this.mPlayer.eventHandler.onTransparentMsgFail(msg.arg1, msg.arg2, (String)msg.obj);
                    }
                    break;
                default:
                    if (this.mPlayer.eventHandler != null) {
                        this.mPlayer.eventHandler.onEventII(msg.what, msg.arg1, msg.arg2);
                    }
            }

        }
    }
}
