/*
 * A singleton that requests music-stream audio focus for a list of callbacks and reports focus
 * changes to them. The last focus value is kept in the static mAudioFocus. Android's values are 1
 * for gain, -1 for loss and -2 for transient loss. A gain notifies callbacks only when the stored
 * value shows a prior loss. A loss is forwarded with a transient flag, and in foreground that
 * happens after a 1200 ms delay. cancelFocus abandons focus once the last callback is removed.
 */
package com.duowan.kiwi.channelpage.utils;

import android.content.Context;
import android.media.AudioManager;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioFocusHelper {

    public interface AudioFocusChangedCallback {
        boolean onAudioFocusGain();

        boolean onAudioFocusLoss(boolean isTransient);
    }

    /**
     * Set to 1 after a granted request, to 0 after focus is abandoned, and otherwise to the latest
     * value the listener received.
     */
    public static int mAudioFocus;
    public static AudioManager mAudioManager;
    public static volatile AudioFocusHelper mInstance;

    public List<AudioFocusChangedCallback> mCallbacks = new CopyOnWriteArrayList<>();

    public AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int i) {
            KLog.info("AudioFocusHelper", "onAudioFocusChange focusChange=%d", i);
            // Any value other than 1 goes to the loss path, but -3 and other values are then
            // ignored in callbackAudioFocusLoss.
            if (i == 1) {
                AudioFocusHelper.this.onAudioFocusGain();
            } else {
                AudioFocusHelper.this.onAudioFocusLoss(i);
            }
            // The value is stored after the handlers run, so onAudioFocusGain still sees the
            // previous state when deciding whether to notify.
            AudioFocusHelper.mAudioFocus = i;
        }
    };

    /**
     * Double-checked locking on a volatile field, so only one instance is created across threads.
     */
    public static AudioFocusHelper getInstance() {
        if (mInstance == null) {
            synchronized (AudioFocusHelper.class) {
                if (mInstance == null) {
                    mInstance = new AudioFocusHelper();
                }
            }
        }
        return mInstance;
    }

    // Notifies callbacks only when focus comes back after a loss
    private void onAudioFocusGain() {
        int i = mAudioFocus;
        // Example: a stored -2 followed by a gain notifies every callback; a stored 0 or 1
        // notifies none.
        if ((-2 == i || -1 == i) && !FP.empty(this.mCallbacks)) {
            for (AudioFocusChangedCallback audioFocusChangedCallback : this.mCallbacks) {
                audioFocusChangedCallback.onAudioFocusGain();
            }
        }
    }

    // In foreground the loss is reported with a delay
    private void onAudioFocusLoss(final int focusChange) {
        if (BaseApp.isForeGround()) {
            // focusChange is captured, so the delayed call reports this change rather than
            // mAudioFocus at run time; a gain that arrives before it runs cancels the report.
            BaseApp.runOnMainThreadDelayed(new Runnable() {
                @Override
                public void run() {
                    KLog.info("AudioFocusHelper", "postDelay onAudioFocusLoss");
                    if (AudioFocusHelper.mAudioFocus == 1) {
                        return;
                    }
                    AudioFocusHelper.this.callbackAudioFocusLoss(focusChange);
                }
            }, 1200L);
        } else {
            callbackAudioFocusLoss(focusChange);
        }
    }

    private void callbackAudioFocusLoss(int i) {
        if (-1 == i || -2 == i) {
            KLog.info("AudioFocusHelper", "onAudioFocusLoss");
            for (AudioFocusChangedCallback audioFocusChangedCallback : this.mCallbacks) {
                if (audioFocusChangedCallback != null) {
                    // The isTransient flag is true only for -2, which is a transient loss.
                    audioFocusChangedCallback.onAudioFocusLoss(-2 == i);
                }
            }
        }
    }

    public void cancelFocus(AudioFocusChangedCallback audioFocusChangedCallback) {
        // Only a callback that was added through requestFocus can be removed.
        if (!ListEx.contains(this.mCallbacks, audioFocusChangedCallback)) {
            KLog.info("AudioFocusHelper", "cancelFocusFail reason=not self request");
            return;
        }
        ListEx.remove(this.mCallbacks, audioFocusChangedCallback);
        // Focus is abandoned only when the last callback leaves, so other holders keep it.
        if (FP.empty(this.mCallbacks) && mAudioManager != null) {
            KLog.info("AudioFocusHelper", "cancelFocus");
            mAudioManager.abandonAudioFocus(this.onAudioFocusChangeListener);
            mAudioFocus = 0;
        }
    }

    public boolean hasGainFocus() {
        return mAudioFocus == 1;
    }

    public boolean requestFocus(AudioFocusChangedCallback audioFocusChangedCallback) {
        KLog.info("AudioFocusHelper", "requestFocus");
        // A null or duplicate callback is not added, but the focus request is still made.
        if (audioFocusChangedCallback != null && !ListEx.contains(this.mCallbacks, audioFocusChangedCallback)) {
            ListEx.add(this.mCallbacks, audioFocusChangedCallback);
        }
        if (mAudioManager == null) {
            // The AudioManager is fetched lazily from the application context and stays in the
            // static field.
            mAudioManager = (AudioManager) BaseApp.gContext.getSystemService(Context.AUDIO_SERVICE);
        }
        if (AudioManager.AUDIOFOCUS_REQUEST_GRANTED == mAudioManager.requestAudioFocus(this.onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)) {
            // onAudioFocusGain runs before mAudioFocus becomes 1. After an earlier -1, a granted
            // request therefore notifies all callbacks, including the one just added.
            onAudioFocusGain();
            mAudioFocus = 1;
            return true;
        } else {
            KLog.info("AudioFocusHelper", "requestFocus failed");
        }
        // On refusal the callback remains in the list and mAudioFocus is unchanged.
        return false;
    }
}
