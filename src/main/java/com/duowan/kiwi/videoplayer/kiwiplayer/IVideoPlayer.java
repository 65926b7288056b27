/*
 * Declares what callers use to drive a video player. This covers loading a KUrl, the play, pause,
 * seek, reload and destroy lifecycle, status and size queries, rendering into a view container,
 * and muting. Nested callback interfaces define the arguments listeners receive. Progress,
 * play-state, cache-time and network listeners each have an add and remove pair, and
 * setPlayTimeStatistic is matched by removePlayTimeStatistic. setStaticListener has no matching
 * remove method.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.view.ViewGroup;

import com.dallevex.sdk.api.HYConstant;

import java.util.HashMap;

public interface IVideoPlayer {

	void setPlayerType(String playerType);

	String getPlayerType();

	@ExtraType
	int getExtraType();

	String getSourceUrl();

	void setUrl(KUrl url);


	/**
	 * 播放
	 */
	void play();

	/**
	 * 继续播放
	 */
	void resume();

	void pause();

	void reload();

	void retry();

	void destroy();

	IVideoPlayerConstance.PlayerStatus getPlayerStatus();

	void seekTo(long progress);
    /**
     * 获取当前播放的位置
     */
    long getCurrentPosition();

    /**
     * 获取视频总时长
     */
    long getDuration();

    // view render size change
    void setScreenStyle(@ScreenStyleType int style);


    boolean isPlaying();

    void setLooping(boolean loop);

    int getVideoWidth();

    int getVideoHeight();

    void addNetworkChangeListener(OnNetworkChangeListener listener);

    void removeNetworkChangeListener(OnNetworkChangeListener listener);

    boolean isLive();

    interface IVideoMetadataListener {
        void onMetadata(long from);
    }

    interface IVideoProgressChangeListener {
        /**
         * speed travels with position and duration in the same callback, so a listener can redraw
         * everything from one event.
         */
        void onProgressChange(long curPos, long duration, double speed);
    }

    interface IVideoCacheTimeChangeListener {
        /**
         * Reports the current position together with the furthest cached position and a length,
         * all as longs.
         */
        void onCacheTimeChange(long curPos, long maxPos, long length);
    }

    interface IVideoBufferChangeListener{
        void onBufferChange(int bufferingPercent);
    }

	/**
	 * Empty and deprecated. It holds no data, so any use of it can only be as a type.
	 */
	@Deprecated
	class ClearState {
	}

	interface IHyUpdateM3u8Listener {
		void onM3u8Updated(IVideoPlayerConstance.LiveVodUpdateDurationType from);
	}

    interface IVideoSizeChangeListener {
        void onVideoSizeChanged(int width, int height);
    }


    interface IVodPlayTimeStatistic {
        /**
         * The reporting player is passed in, so one listener shared by several players can tell
         * which one sent the report.
         */
        void onPlayTime(int playTime, long startTime, HashMap<String,String> ext, IVideoPlayer iVideoPlayer);
    }

    interface IPlayStateChangeListener {
        /**
         * extra is an int sent alongside the new status, and its meaning depends on the
         * implementation.
         */
        void notifyPlayStateChange(IVideoPlayerConstance.PlayerStatus playerStatus, int extra);
    }

	/**
	 * Empty and deprecated like ClearState, with no fields or methods.
	 */
	@Deprecated
	class SeekVideoEvent {
	}

	/**
	 * Unlike setUrl, this takes a start position together with the address.
	 */
	void setDataSource(KUrl url, long seektime);

	void setStaticListener(IHyStaticListener staticListener);

	interface IHyStaticListener {
		/**
		 * Delivers two statistic keys from different enums plus a map of named long values.
		 */
		void onHyStatic(HYConstant.VodStatisticsKey vodStatisticsKey, IKiwiVideoPlayer.VodBsStatisticsKey vodBsStatisticsKey, HashMap<String, Long> hashMap);
	}

	void addProgressListener(IVideoProgressChangeListener listener);

	void setPlayTimeStatistic(IVodPlayTimeStatistic listener);

	void removeProgressListener(IVideoProgressChangeListener listener);

	void addPlayStateListener(IPlayStateChangeListener listener);

	void removePlayStateListener(IPlayStateChangeListener listener);

	void removePlayTimeStatistic(IVodPlayTimeStatistic listener);

	void addCacheTimeListener(IVideoCacheTimeChangeListener listener);

	void removeCacheTimeListener(IVideoCacheTimeChangeListener listener);

	/**
	 * if player can seek
	 *
	 * @return can : true, else : false
	 */
	@Deprecated
	boolean canSeek();

	boolean isPrepared();

	boolean isBuffering();

	void setVideoContainer(ViewGroup parent);

	void setSurfaceVisible(boolean visible);

	void setRenderEnabled(boolean enabled);

	void mute(boolean enable);

	boolean isMute();

	void recover();

	boolean isSeekable();

	void setEnableRePlayNetChange(boolean enable);
}
