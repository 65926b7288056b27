/*
 * Tracks Android music-stream audio focus as a lazily created singleton and fans focus changes out
 * to registered callbacks. requestFocus registers a callback and asks the system for focus, and
 * the last cancelFocusRequest releases it. The static focusState holds the previous change so that
 * gains are only forwarded after a real loss. Losses that arrive while the app is in the
 * foreground are held back 1.2 seconds and are dropped if the state has changed by then.
 */
package com.dallevex.fig.gamingroom.impl.audiofocus;

import android.content.Context;
import android.media.AudioManager;

import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager;
import com.dallevex.fig.gamingroom.log.FigLogManager;
import com.dallevex.mtp.utils.FP;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AudioFocusHelper {
    /**
     * Starts at 0, which equals AUDIOFOCUS_NONE, so the first granted request sends no gain
     * callback.
     */
    public static int focusState;
    public static volatile AudioFocusHelper instance;
    public static AudioManager audioManager;
    /**
     * A copy-on-write list lets callbacks be added or removed while a dispatch loop is iterating.
     */
    public List<AudioFocusChangedCallback> callbacks = new CopyOnWriteArrayList<AudioFocusChangedCallback>();

    public AudioManager.OnAudioFocusChangeListener focusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            FigLogManager.INSTANCE.info("AudioFocusHelper", "onAudioFocusChange focusChange=%d", focusChange);
            if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                onFocusGained();
            } else {
                onFocusLost(focusChange);
            }
            // The state is updated after dispatch, because dispatchFocusGain must still see the
            // earlier loss value to decide whether to notify.
            AudioFocusHelper.updateFocusState(focusChange);
        }
    };

    public static int updateFocusState(int focusState) {
        AudioFocusHelper.focusState = focusState;
        return focusState;
    }

    public static AudioFocusHelper getInstance() {

        if (instance == null) {
            synchronized (AudioFocusHelper.class) {
                if (instance == null) {
                    instance = new AudioFocusHelper();
                }
            }
        }

        return instance;
    }



    private void onFocusLost(int focusChange) {
        scheduleFocusLoss(focusChange);
    }

    public final void notifyFocusLoss(int focusChange) {
        // AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK and other codes reach no callback. The flag passed on
        // is true only for a transient loss.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS || focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            FigLogManager.INSTANCE.info("AudioFocusHelper", "onAudioFocusLoss");
            for (AudioFocusHelper.AudioFocusChangedCallback callback : AudioFocusHelper.this.callbacks) {
                if (callback != null) {
                    callback.onAudioFocusLoss(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
                }
            }
        }
    }

    private void onFocusGained() {
        dispatchFocusGain();
    }

    /**
     * 前台时延迟通知焦点丢失
     */
    public final void scheduleFocusLoss(int focusChange) {
        if (FigLifecycleManager.INSTANCE.isForeGround()) {
            // When the delayed check runs, it compares against the state stored after this call.
            // For example, a transient loss followed by a gain within 1200 ms leaves focusState at
            // GAIN, so the loss is never reported.
            FigLifecycleManager.INSTANCE.runOnMainThread(() -> {
                if (focusState == focusChange) {
                    FigLogManager.INSTANCE.info("AudioFocusHelper", "postDelay onAudioFocusLoss");
                    notifyFocusLoss(focusChange);
                }
            }, 1200L);
        } else {
            notifyFocusLoss(focusChange);
        }

    }


    /**
     * 请求音频焦点
     *
     * @param callback 音频焦点的监听
     */
    public boolean requestFocus(AudioFocusHelper.AudioFocusChangedCallback callback) {
        FigLogManager.INSTANCE.info("AudioFocusHelper", "requestFocus");
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        if (audioManager == null) {
            // The AudioManager is fetched once from the lifecycle manager's context and shared
            // statically.
            audioManager = ((AudioManager) (FigLifecycleManager.mContext.getSystemService(Context.AUDIO_SERVICE)));
        }
        int ret = audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        if (ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            // This only notifies callbacks if focus had been lost earlier. The state is then set
            // to GAIN.
            dispatchFocusGain();
            updateFocusState(AudioManager.AUDIOFOCUS_GAIN);
        } else {
            FigLogManager.INSTANCE.info("AudioFocusHelper", "requestFocus failed");
        }
        return ret == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    /**
     * 取消焦点请求
     */

    public void cancelFocusRequest(AudioFocusHelper.AudioFocusChangedCallback callback) {
        if (!callbacks.contains(callback)) {
            FigLogManager.INSTANCE.info("AudioFocusHelper", "cancelFocusFail reason=not self request");
        } else {
            callbacks.remove(callback);
            // Focus is only abandoned once no callbacks remain, so one owner's cancel does not cut
            // off another's playback.
            if (FP.empty(callbacks) && audioManager != null) {
                FigLogManager.INSTANCE.info("AudioFocusHelper", "cancelFocus");
                audioManager.abandonAudioFocus(focusChangeListener);
                updateFocusState(AudioManager.AUDIOFOCUS_NONE);
            }
        }
    }

    public final void dispatchFocusGain() {
        if ((focusState == AudioManager.AUDIOFOCUS_LOSS || focusState == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
                && !FP.empty(callbacks)) {
            for (AudioFocusHelper.AudioFocusChangedCallback callback : callbacks) {
                callback.onAudioFocusGain();
            }
        }
    }

    public interface AudioFocusChangedCallback {
        boolean onAudioFocusGain();

        boolean onAudioFocusLoss(boolean isTransient);
    }
}
