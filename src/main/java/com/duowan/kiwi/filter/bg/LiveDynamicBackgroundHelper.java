/*
 * Plays a video file as a muted, looping dynamic background through MediaPlayer, rendering into a
 * SurfaceTexture whose frames are reported to an OnFrameAvailableListener. open() builds or reuses
 * the player, sets the data source and prepares asynchronously. onPrepared then starts playback,
 * and onInfo moves the state to playing or buffering. playState is the shared state that every
 * control method checks before touching the player, so calls that do not fit the current state are
 * ignored. Failures in open or during playback go to the background-change listener with the id of
 * the request.
 */
package com.duowan.kiwi.filter.bg;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Surface;

import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.player.filter.IHuYaBgChangeListener;

public class LiveDynamicBackgroundHelper implements MediaPlayer.OnPreparedListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnVideoSizeChangedListener,
        MediaPlayer.OnInfoListener,
        MediaPlayer.OnBufferingUpdateListener {

    private final String TAG = "LiveDynamicBackgroundHelper";

    public MediaPlayer mediaPlayer;
    public SurfaceTexture surfaceTexture;
    public HandlerThread handlerThread;
    private Surface surface;
    /**
     * Holds one of the LiveDynamicPlayState values; it starts idle and returns to idle after reset
     * or release.
     */
    public int playState = LiveDynamicPlayState.PLAY_STATE_IDLE;
    public OnFrameAvailableListener frameListener;
    public IHuYaBgChangeListener bgChangeListener;
    /**
     * The id from the last open() call that got past setDataSource; onError reports it.
     */
    public int bgChangeId;

    public int getPlayState() {
        return playState;
    }

    public LiveDynamicBackgroundHelper(Context context) {
    }

    /**
     * The texture is made with name 0 and detached at once, so it is not bound to a GL context
     * until a consumer attaches it.
     */
    public final SurfaceTexture createSurfaceTexture() {
        SurfaceTexture st = new SurfaceTexture(0);
        st.detachFromGLContext();
        // From API 21 frame callbacks run on a dedicated HandlerThread, and any earlier one is
        // quit first; older versions use the one-argument form, which has no Handler parameter.
        if (AppUtils.isSdkAtLeast21()) {
            if (handlerThread != null) {
                handlerThread.quit();
                handlerThread = null;
            }
            handlerThread = new HandlerThread("FrameAvailableThread");
            handlerThread.start();
            // The lambda reads frameListener on every frame, so setFrameListener can replace it
            // after the texture exists.
            st.setOnFrameAvailableListener(surfaceTexture -> {
                if (frameListener != null) {
                    frameListener.onFrameAvailable(surfaceTexture);
                }
            }, new Handler(handlerThread.getLooper()));
        } else {
            st.setOnFrameAvailableListener(surfaceTexture -> {
                if (frameListener != null) {
                    frameListener.onFrameAvailable(surfaceTexture);
                }
            });
        }
        return st;
    }

    public void setFrameListener(OnFrameAvailableListener listener) {
        this.frameListener = listener;
    }

    /**
     * The first call builds the player and a new surface chain and announces the texture; later
     * calls stop and reset the existing player to idle and keep the same surface.
     */
    public final void initPlayer() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            setListeners();
            // Any surface, texture or frame thread left from an earlier player is released before
            // the new texture is made.
            releaseSurfaceResources();
            surfaceTexture = createSurfaceTexture();
            surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
            // onTextureReady fires only when a new texture is created, not when an existing player
            // is reused.
            if (frameListener != null) {
                frameListener.onTextureReady(surfaceTexture);
            }
        } else {
            stop();
            reset();
            setListeners();
        }
    }

    public final void setListeners() {
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnInfoListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        // Zero volume on both channels keeps the background silent, and looping repeats the clip.
        mediaPlayer.setVolume(0, 0);
        mediaPlayer.setLooping(true);
    }

    public final boolean hasPlayer() {
        return mediaPlayer != null;
    }

    /**
     * Any exception from setting up, setting the source or preparing is caught, logged and
     * reported as a failure with the given id.
     */
    public void open(String fileName, int bgChangeId) {
        try {
            initPlayer();
            mediaPlayer.setDataSource(fileName);
            this.bgChangeId = bgChangeId;
            // After initPlayer the state is idle, either from a fresh start, release or reset,
            // which is one of the two states prepare accepts.
            prepare();
        } catch (Exception e) {
            KLog.info(TAG, "openMediaPlayerFile:%s", e.getMessage());
            if (bgChangeListener != null) {
                bgChangeListener.onChangeBgFail(bgChangeId, "openMediaPlayerFile fail" + e.getMessage(), true);
            }
        }
    }

    public void pause() {
        try {
            if (hasPlayer()) {
                // Only the playing state, which onInfo sets once rendering begins, is paused; in
                // started, buffering or prepared states this call does nothing.
                if (playState == LiveDynamicPlayState.PLAY_STATE_PLAYING) {
                    KLog.debug(TAG, "pauseByUser");
                    mediaPlayer.pause();
                    playState = LiveDynamicPlayState.PLAY_STATE_PAUSE;
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, "pauseByUser fail:%s", e.getMessage());
        }
    }

    public void prepare() {
        if (hasPlayer()) {
            if (playState == LiveDynamicPlayState.PLAY_STATE_IDLE || playState == LiveDynamicPlayState.PLAY_STATE_STOP) {
                KLog.debug(TAG, "prepare");
                mediaPlayer.prepareAsync();
            }
        }
    }

    /**
     * Detaches the surface, stops and releases the player and every surface resource, then goes
     * back to idle with no player, so a later open builds everything anew.
     */
    public void release() {
        if (hasPlayer()) {
            try {
                mediaPlayer.setSurface(null);
                if (surfaceTexture != null) {
                    releaseSurfaceResources();
                }
                stop();
                mediaPlayer.release();
                releaseSurfaceResources();
                playState = LiveDynamicPlayState.PLAY_STATE_IDLE;
                mediaPlayer = null;
            } catch (Exception e) {
                KLog.error(TAG, "releaseResource fail:%s", e.getMessage());
            }
        }
    }

    /**
     * Each resource is set to null after release, so a repeated call does nothing; quitSafely lets
     * frame callbacks already due run before the thread ends.
     */
    public final void releaseSurfaceResources() {
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
    }


    public void reset() {
        try {
            if (hasPlayer()) {
                // reset puts the player back to its idle state, where a new data source can be
                // set.
                mediaPlayer.reset();
                playState = LiveDynamicPlayState.PLAY_STATE_IDLE;
            }
        } catch (Exception e) {
            KLog.error(TAG, "reset fail:%s", e.getMessage());
        }
    }

    public void setBgChangeListener(IHuYaBgChangeListener bgChangeListener) {
        this.bgChangeListener = bgChangeListener;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // END is not accepted by start2, stop or prepare, so after completion only reset, release
        // or a new open change the player.
        playState = LiveDynamicPlayState.PLAY_STATE_END;
    }


    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        playState = LiveDynamicPlayState.PLAY_STATE_ERROR;
        KLog.info(TAG, "onError: what:%s extra:%s", what, extra);
        if (bgChangeListener != null) {
            bgChangeListener.onChangeBgFail(bgChangeId, "play mp4 file fail", true);
        }
        return true;
    }


    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        KLog.debug(TAG, "onInfo what:%s", what);

        // STARTED from start2 becomes PLAYING only when the first frame renders; buffering start
        // and end map to their own states, and other info codes leave the state unchanged.
        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            KLog.debug(TAG, "playing");
            playState = LiveDynamicPlayState.PLAY_STATE_PLAYING;
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            KLog.debug(TAG, "buffer start");
            playState = LiveDynamicPlayState.PLAY_STATE_BUFFERING;
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            KLog.debug(TAG, "buffer end");
            playState = LiveDynamicPlayState.PLAY_STATE_BUFFEREND;
        }

        return true;
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        // Playback begins as soon as preparation ends, because start2 accepts the PREPARED state
        // set here.
        playState = LiveDynamicPlayState.PLAY_STATE_PREPARED;
        start2();
    }


    /**
     * Starts from the prepared, paused or surface-destroyed state and sets STARTED; player
     * exceptions are logged, not rethrown.
     */
    public void start2() {
        try {
            if (hasPlayer()) {
                if (playState == LiveDynamicPlayState.PLAY_STATE_PREPARED ||
                        playState == LiveDynamicPlayState.PLAY_STATE_PAUSE ||
                        playState == LiveDynamicPlayState.PLAY_STATE_SURFACEDESTROY) {
                    KLog.debug(TAG, "start");
                    mediaPlayer.start();
                    playState = LiveDynamicPlayState.PLAY_STATE_STARTED;
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, "start fail:%s", e.getMessage());
        }
    }

    public void stop() {
        try {
            // stop acts only in these four states; in started, buffering, end, error or idle it
            // does nothing.
            if (hasPlayer() && (playState == LiveDynamicPlayState.PLAY_STATE_PLAYING ||
                    playState == LiveDynamicPlayState.PLAY_STATE_PREPARED ||
                    playState == LiveDynamicPlayState.PLAY_STATE_SURFACEDESTROY ||
                    playState == LiveDynamicPlayState.PLAY_STATE_PAUSE)) {
                KLog.debug(TAG, "stop");
                mediaPlayer.stop();
                playState = LiveDynamicPlayState.PLAY_STATE_STOP;
            }
        } catch (Exception e) {
            KLog.error(TAG, "stop fail:%s", e.getMessage());
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    }
}
