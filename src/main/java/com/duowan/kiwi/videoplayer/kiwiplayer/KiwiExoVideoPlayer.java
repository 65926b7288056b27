/*
 * Adapts an ExoPlayer instance to the AbstractKiwiVideoPlayer contract. prepareAsync creates the
 * player on demand, attaches the state and video listeners, and builds a media source from
 * urlString. The source kind is inferred from the URI, and needsPrepare makes sure a source is
 * given to each player instance once. ExoPlayer states are turned into buffering-start,
 * buffering-end and completion notifications. Playback errors lead to release-and-rebuild retries
 * while the network is available. The player field is the shared state: release, reset and retries
 * set it to null, and most methods return defaults or do nothing while it is null.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.BehindLiveWindowException;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
import com.dallevex.mtp.utils.FP;

public class KiwiExoVideoPlayer extends AbstractKiwiVideoPlayer {
	public SimpleExoPlayer player;

	public Context context;
	public boolean muted;
	/**
	 * Built once and handed to every player that prepareAsync creates. Its adaptive selection
	 * shares one bandwidth meter with mediaDataSourceFactory.
	 */
	public final DefaultTrackSelector trackSelector;
	/**
	 * Has no bandwidth meter. It loads DASH and SmoothStreaming manifests, while
	 * mediaDataSourceFactory loads the media itself and feeds the meter.
	 */
	public final DataSource.Factory defaultDataSourceFactory;
	public final DataSource.Factory mediaDataSourceFactory;


	/**
	 * While true, the next prepareAsync must give the player a fresh media source. It is cleared
	 * after prepare, and set again by releasePlayer and by an unrecovered error.
	 */
	public boolean needsPrepare = true;
	/**
	 * Counts ordinary retries. Once it reaches 3, later errors skip retrying and go straight to
	 * notifyError.
	 */
	public int retryCount;
	public Player.DefaultEventListener playerListener = new Player.DefaultEventListener() {
		@Override
		public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
			onStateChanged(playWhenReady, playbackState);
		}

		@Override
		public void onPlayerError(ExoPlaybackException e) {
			onPlayerErrorInternal(e);
		}
	};

	public VideoListener videoListener = new VideoListener() {
		@Override
		public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
			notifyVideoSizeChanged(width, height);
		}

		@Override
		public void onRenderedFirstFrame() {

		}
	};

	public KiwiExoVideoPlayer(Context context, boolean muted) {
		this.context = context;
		this.muted = muted;

		defaultDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "huya"));

		DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
		mediaDataSourceFactory = new DefaultDataSourceFactory(context, Util.getUserAgent(context, "huya"), bandwidthMeter);
		trackSelector = new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter));
	}

	public final MediaSource createMediaSource2(Uri uri) {
		// inferContentType works from the URI's file extension, so a URL with no recognised
		// extension falls into the extractor branch. The default branch returns null, and
		// prepareAsync then stops without preparing.
		int contentType = Util.inferContentType(uri);
		switch (contentType) {
			case C.TYPE_DASH:
				return new DashMediaSource.Factory(new DefaultDashChunkSource.Factory(mediaDataSourceFactory), defaultDataSourceFactory).createMediaSource(uri);
			case C.TYPE_SS:
				return new SsMediaSource.Factory(new DefaultSsChunkSource.Factory(mediaDataSourceFactory), defaultDataSourceFactory).createMediaSource(uri);
			case C.TYPE_HLS:
				return new HlsMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
			case C.TYPE_OTHER:
				return new ExtractorMediaSource.Factory(mediaDataSourceFactory).createMediaSource(uri);
			default: {
				KLog.error("KiwiExoMediaPlayer", "Unsupported type: %d", contentType);
				return null;
			}
		}
	}

	public final boolean checkPlayerNull(String tag) {
		if (player == null) {
			KLog.info("KiwiExoMediaPlayer", "[%s] mPlayer is null", tag);
			return true;
		}
		return false;
	}

	public final void applyVolume() {
		if (!checkPlayerNull("enableVideoTrackOnly")) {
			if (muted) {
				// Volume is only ever set to 0 or 1.
				player.setVolume(0);
			} else {
				player.setVolume(1);
			}
		}
	}

	public void onStateChanged(boolean playWhenReady, int playbackState) {
		KLog.info("KiwiExoMediaPlayer", "[onStateChanged] playWhenReady=%b, playbackState=%d", playWhenReady, playbackState);
		// playWhenReady is only logged. A paused player in READY still reports buffering end, and
		// STATE_IDLE sends nothing.
		switch (playbackState) {
			case Player.STATE_BUFFERING:
				notifyInfo(MediaPlayer.MEDIA_INFO_BUFFERING_START, playbackState);
				break;
			case Player.STATE_READY:
				notifyInfo(MediaPlayer.MEDIA_INFO_BUFFERING_END, playbackState);
				break;
			case Player.STATE_ENDED:
				notifyCompletion();
				break;
			default: {
				// Intentional empty
			}
			break;
		}
	}

	public void onPlayerErrorInternal(ExoPlaybackException e) {
		// With no network, every error skips retrying and is reported right away.
		if (ArkUtils.networkAvailable()) {
			// This retry does not count toward retryCount and does not restore the old position,
			// so playback restarts from the source's default position.
			if (e != null && e.getCause() instanceof BehindLiveWindowException) {
				KLog.info("KiwiExoMediaPlayer", "[playerError] get BehindLiveWindowException, retry");
				retryPlayback();
				return;
			} else if (retryCount < 3) {
				++retryCount;

				KLog.info("KiwiExoMediaPlayer", "Retry url:%s, time=%d", urlString, retryCount);
				// The position is read before retryPlayback, because releasePlayer sets player to
				// null and getCurrentPosition would then return 0. For example, an error at 42000
				// ms triggers a rebuild and a seek back to 42000.
				long position = getCurrentPosition();

				retryPlayback();
				// prepareAsync returns before creating a player when urlString is empty, so player
				// can still be null here.
				if (player != null) {
					player.seekTo(position);
				}
				return;
			}
		}

		notifyError(0, 0);

		// Setting this makes a later prepareAsync rebuild the media source rather than reuse the
		// failed one.
		needsPrepare = true;
		KLog.error("KiwiExoMediaPlayer", e);
	}

	public final void releasePlayer(boolean clearSurface) {
		if (player != null) {
			player.removeListener(playerListener);
			player.release();
			player = null;

			// Setting this only when a player existed is enough, because a new player always needs
			// a source anyway.
			needsPrepare = true;
		}
	}

	public final void retryPlayback() {
		// Releasing first makes prepareAsync see a null player and build a new one bound to the
		// current surface.
		releasePlayer(false);
		prepareAsync();
	}

	@Override
	public void setStartPosition(long position) throws IllegalStateException {
		// play comes before seek. With no player, both calls do nothing.
		play();
		seekTo(position);
	}

	@Override
	public long getCurrentPosition() {
		return player != null ? player.getCurrentPosition() : 0;
	}

	@Override
	public KUrl getDataSource() {
		return url;
	}

	@Override
	public long getDuration() {
		if (player != null) {
			long ret = player.getDuration();
			// ExoPlayer returns a negative unset value while the duration is unknown, and that
			// value is mapped to 0 here.
			if (ret > 0) {
				return ret;
			}
		}
		return 0;
	}

	@Override
	public int getVideoHeight() {
		// the video format stays null until the first video format is known
		return player != null && player.getVideoFormat() != null ? player.getVideoFormat().height : 0;
	}

	@Override
	public int getVideoWidth() {
		return player != null && player.getVideoFormat() != null ? player.getVideoFormat().width : 0;
	}

	@Override
	public void mute(boolean enable) {
		if (muted == enable) {
			return;
		}
		// The flag is stored even with no player, so prepareAsync applies it when the player is
		// created.
		muted = enable;
		if (checkPlayerNull("setEnableVideoOnly")) {
			return;
		}
		applyVolume();
	}

	@Override
	public void pause() throws IllegalStateException {
		if (player != null) {
			player.setPlayWhenReady(false);
		}
	}

	@Override
	public void play() {
		if (player != null) {
			player.setPlayWhenReady(true);
		}
	}

	@Override
	public void prepareAsync() throws IllegalStateException {
		if (FP.empty(urlString)) {
			KLog.warn("KiwiExoMediaPlayer", "mUri is empty");
			notifyError(0, 0);
			return;
		}
		if (player == null) {
			player = ExoPlayerFactory.newSimpleInstance(context, trackSelector);
			player.setVideoSurface(surface);
			player.addListener(playerListener);
			player.addVideoListener(videoListener);
			// Only the muted case needs applying, because a new ExoPlayer starts at full volume.
			if (muted) {
				applyVolume();
			}
		}
		// This is set on every call, so prepareAsync also resumes a paused player that is already
		// prepared.
		player.setPlayWhenReady(true);

		if (needsPrepare) {
			MediaSource mediaSource = createMediaSource2(Uri.parse(urlString));
			if (mediaSource == null) {
				// Returns with needsPrepare still true, leaving the player created but unprepared.
				return;
			}

			player.prepare(mediaSource);
			needsPrepare = false;
		}
	}

	@Override
	public void release() {
		releasePlayer(true);
	}

	@Override
	public void reset() {
		releasePlayer(false);
	}

	@Override
	public void seekTo(long millis) {
		if (player != null) {
			// A seek at or past the end is moved back 1000 ms. With a duration of 60000,
			// seekTo(60000) becomes 59000. An unknown duration (0 or less) skips this step.
			if (player.getDuration() > 0 && millis >= player.getDuration()) {
				millis -= 1000;
			}
			player.seekTo(millis);
			// Fires as soon as the seek is requested, not when ExoPlayer finishes seeking.
			notifySeekComplete();
			KLog.debug("KiwiExoMediaPlayer", "seekTo %d", millis);
		}
	}

	@Override
	public void start() throws IllegalStateException {
		play();
	}

	@Override
	public void stop() throws IllegalStateException {
	}
}
