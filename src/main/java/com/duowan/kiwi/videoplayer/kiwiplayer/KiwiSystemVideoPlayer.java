/*
 * Adapts android.media.MediaPlayer to the AbstractKiwiVideoPlayer contract. setDataSource records
 * the base URL. prepareAsync throws away any earlier MediaPlayer, builds a new one bound to the
 * current surface and the shared event proxy, sets the source and starts asynchronous preparation.
 * MediaEventListenerProxy holds the wrapper weakly and forwards MediaPlayer callbacks as notify
 * calls. A start position asked for before any player exists is kept in pendingStartPosition and
 * applied in onPrepared. Play, pause, start, stop, seek, prepare and source setting each report
 * failures through notifyError with their own negative code, and reset reports with 0.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class KiwiSystemVideoPlayer extends AbstractKiwiVideoPlayer {

	public MediaPlayer mediaPlayer;
	public final MediaEventListenerProxy eventProxy;

	public Context context;
	public String sourceUri;
	/**
	 * -1 means nothing is pending. Any value of 0 or more is applied once after preparation and
	 * then reset to -1.
	 */
	private long pendingStartPosition = -1;

	public KiwiSystemVideoPlayer(Context context) {
		this.context = context;
		this.eventProxy = new MediaEventListenerProxy(this);
	}

	public final void setDataSourceInner() throws IOException {
		try {
			Uri uri = Uri.parse(sourceUri);

			String scheme = uri.getScheme();
			if (!TextUtils.isEmpty(scheme) && scheme.equalsIgnoreCase(ContentResolver.SCHEME_FILE)) {
				mediaPlayer.setDataSource(uri.getPath());
			} else {
				mediaPlayer.setDataSource(context, uri);
			}
		} catch (Exception e) {
			KLog.error("KiwiSystemMediaPlayer", "setDataSourceInner", e);

			notifyError(-15, 0);
		}
	}

	public final void attachListeners() {
		if (mediaPlayer != null) {
			mediaPlayer.setOnPreparedListener(eventProxy);
			mediaPlayer.setOnBufferingUpdateListener(eventProxy);
			mediaPlayer.setOnCompletionListener(eventProxy);
			mediaPlayer.setOnSeekCompleteListener(eventProxy);
			mediaPlayer.setOnVideoSizeChangedListener(eventProxy);
			mediaPlayer.setOnErrorListener(eventProxy);
			mediaPlayer.setOnInfoListener(eventProxy);
		}
	}

	@Override
	public void setStartPosition(long position) throws IllegalStateException {
		if (mediaPlayer == null) {
			// No player yet: start only begins preparation, so the seek is applied once prepared.
			pendingStartPosition = position;
			start();
			return;
		}
		// A player already exists here, so the seek can be applied right away.
		start();
		seekTo(position);
	}

	@Override
	public long getCurrentPosition() {
		if (mediaPlayer == null) {
			KLog.error("KiwiSystemMediaPlayer", "getCurrentPosition mMediaPlayer isNull");
			return 0;
		}

		try {
			return mediaPlayer.getCurrentPosition();
		} catch (IllegalStateException e) {
			KLog.error("KiwiSystemMediaPlayer", "getCurrentPosition", e);

			return 0;
		}
	}

	@Override
	public KUrl getDataSource() {
		return new KUrl(sourceUri);
	}

	@Override
	public long getDuration() {
		if (mediaPlayer == null) {
			KLog.error("KiwiSystemMediaPlayer", "getDuration mMediaPlayer isNull");
			return 0;
		}
		try {
			// The value passes through unchanged, so MediaPlayer's -1 for unavailable durations
			// reaches the caller as -1.
			int ms = mediaPlayer.getDuration();
			return ms;
		} catch (IllegalStateException e) {
			KLog.error("KiwiSystemMediaPlayer", "getDuration", e);

			return 0;
		}
	}

	@Override
	public int getVideoHeight() {
		if (mediaPlayer == null) {
			KLog.error("KiwiSystemMediaPlayer", "getVideoHeight mMediaPlayer isNull");
			return 0;
		}

		return mediaPlayer.getVideoHeight();
	}

	@Override
	public int getVideoWidth() {
		if (mediaPlayer == null) {
			KLog.error("KiwiSystemMediaPlayer", "getVideoWidth mMediaPlayer isNull");
			return 0;
		}

		return mediaPlayer.getVideoWidth();
	}

	@Override
	public void mute(boolean mute) {

	}

	@Override
	public void setDataSource(KUrl url) {
		// The base class is updated first. A null url becomes an empty string, so sourceUri is
		// never null.
		super.setDataSource(url);
		if (url == null) {
			sourceUri = "";
		} else {
			sourceUri = url.getBaseUrl();
		}
	}

	@Override
	public void pause() throws IllegalStateException {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.pause();
			} else {
				KLog.error("KiwiSystemMediaPlayer", "pause mMediaPlayer isNull");
			}
		} catch (Exception e) {
			KLog.error("KiwiSystemMediaPlayer", "pause", e);

			notifyError(-12, 0);
		}
	}

	@Override
	public void play() {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.start();
			}
		} catch (Exception e) {
			KLog.error("KiwiSystemMediaPlayer", "pause", e);

			notifyError(-11, 0);
		}
	}

	@Override
	public void prepareAsync() throws IllegalStateException {
		try {
			if (mediaPlayer != null) {
				// The old player is released before it is replaced, so only one native player is
				// held at a time.
				mediaPlayer.release();
			}
			mediaPlayer = new MediaPlayer();
			mediaPlayer.reset();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setSurface(surface);
			// Listeners are attached before preparation starts, so onPrepared cannot be missed.
			attachListeners();

			setDataSourceInner();
			// This returns at once, and readiness arrives later through the proxy's onPrepared.
			mediaPlayer.prepareAsync();
		} catch (Exception e) {
			KLog.error("KiwiSystemMediaPlayer", "prepareAsync", e);

			notifyError(-10, 0);
		}
	}

	@Override
	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
		// Cleared so that a position asked for in an earlier session is not applied after the next
		// preparation.
		pendingStartPosition = -1;

		clearListeners();
		attachListeners();
	}

	@Override
	public void reset() {
		if (mediaPlayer == null) {
			return;
		}

		try {
			// After reset the MediaPlayer is idle and must be given a source and prepared again
			// before it can play.
			mediaPlayer.reset();
		} catch (Exception e) {
			KLog.error("KiwiSystemMediaPlayer", "reset", e);

			notifyError(0, 0);
		}

		clearListeners();
		attachListeners();
	}

	@Override
	public void seekTo(long pos) throws IllegalStateException {
		try {
			if (mediaPlayer == null) {
				KLog.error("KiwiSystemMediaPlayer", "isPlaying mMediaPlayer isNull");
				return;
			}

			// MediaPlayer takes int milliseconds, so a long above Integer.MAX_VALUE (about 24.8
			// days) wraps when cast.
			mediaPlayer.seekTo((int) pos);
		} catch (IllegalStateException e) {
			KLog.error("KiwiSystemMediaPlayer", "seekTo", e);

			notifyError(-14, 0);
		}
	}

	@Override
	public void start() throws IllegalStateException {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.start();
			} else {
				// With no player, start only begins preparation and does not call
				// MediaPlayer.start itself.
				prepareAsync();
			}
		} catch (Exception e) {
			KLog.error("KiwiSystemMediaPlayer", "start", e);

			notifyError(-13, 0);
		}
	}

	@Override
	public void stop() throws IllegalStateException {
		try {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
			} else {
				KLog.error("KiwiSystemMediaPlayer", "stop mMediaPlayer isNull");
			}
		} catch (Exception e) {
			KLog.error("KiwiSystemMediaPlayer", "stop", e);

			notifyError(-16, 0);
		}
	}


	/**
	 * Holds the wrapper through a weak reference, so the listeners set on MediaPlayer do not keep
	 * it alive. Once it is collected, every callback does nothing, and the boolean callbacks
	 * return false.
	 */
	public static class MediaEventListenerProxy implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener
			, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener
			, MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener {
		public final WeakReference<KiwiSystemVideoPlayer> playerRef;

		public MediaEventListenerProxy(KiwiSystemVideoPlayer platform) {
			this.playerRef = new WeakReference<>(platform);
		}

		@Override
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			KiwiSystemVideoPlayer self = playerRef.get();
			if (self != null) {
				self.notifyBufferingUpdate(percent);
			}
		}

		@Override
		public void onCompletion(MediaPlayer mp) {
			KiwiSystemVideoPlayer self = playerRef.get();
			if (self != null) {
				self.notifyCompletion();
			}
		}

		@Override
		public boolean onError(MediaPlayer mp, int what, int extra) {
			KiwiSystemVideoPlayer self = playerRef.get();
			if (self != null) {
				// The player is reset before the error is reported. The returned boolean tells
				// MediaPlayer whether the error was handled, and false makes MediaPlayer also call
				// onCompletion.
				self.reset();
			}
			return self != null && self.notifyError(what, extra);
		}

		@Override
		public boolean onInfo(MediaPlayer mp, int what, int extra) {
			KiwiSystemVideoPlayer self = playerRef.get();
			// notifyInfo's result is passed back as MediaPlayer's handled flag.
			return self != null && self.notifyInfo(what, extra);
		}

		@Override
		public void onPrepared(MediaPlayer mp) {
			KiwiSystemVideoPlayer self = playerRef.get();
			if (self != null) {
				// The seek happens before notifyPrepared so listeners see the requested position.
				// For example, setStartPosition(30000) with no player stores 30000, and here it is
				// sought to and reset to -1.
				if (self.pendingStartPosition >= 0) {
					long pos = self.pendingStartPosition;
					self.pendingStartPosition = -1;
					self.seekTo(pos);
				}
				self.notifyPrepared();
			}
		}

		@Override
		public void onSeekComplete(MediaPlayer mp) {
			KiwiSystemVideoPlayer self = playerRef.get();
			if (self != null) {
				self.notifySeekComplete();
			}
		}

		@Override
		public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
			KiwiSystemVideoPlayer self = playerRef.get();
			if (self != null) {
				self.notifyVideoSizeChanged(width, height);
			}
		}
	}
}
