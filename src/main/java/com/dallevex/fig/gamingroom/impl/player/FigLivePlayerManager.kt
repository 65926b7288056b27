/*
 * A process-wide registry that maps a Long player id to one FigLivePlayer in the shared
 * mVideoPlayers list and forwards each call to that player. Five entry points create the player on
 * first use: createPlayer, startPlay, setLivePlayerConfigList, addLivePlayerStateChangedListener
 * and createVideoView. All the others only look the player up. For an unknown id they do nothing,
 * or return false, 0 or a zero size. init should run before the first creation, because each
 * player receives whatever mHandler holds at the moment it is constructed.
 */
package com.dallevex.fig.gamingroom.impl.player

import android.content.Context
import android.os.Handler
import android.view.View
import android.view.ViewGroup

import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * 单流、音频、多流入口
 * */
object FigLivePlayerManager {
    /**
     * Written only by init and read when a FigLivePlayer is constructed, so a player created
     * before init gets null and is not updated by a later init.
     */
    @JvmField
    var mHandler: Handler? = null
    const val TAG = "FigLivePlayerManager"

    /**
     * Holds at most one player per playerId. releaseVideoPlayer removes the entry, so a released
     * player can no longer be found by its id.
     */
    @JvmField
    val mVideoPlayers = mutableListOf<FigLivePlayer>()

    /**
     * Get-or-create: an existing entry for the id is reused. Repeated create-style calls therefore
     * act on one instance and never add a second entry for the same id.
     */
    private fun createMultiVideoPlayer(playerId: Long): FigLivePlayer {
        var videoPlayer = getMultiVideoPlayer(playerId)
        if (videoPlayer == null) {
            videoPlayer = FigLivePlayer(playerId, mHandler)
            mVideoPlayers.add(videoPlayer)
        }
        return videoPlayer
    }

    /**
     * Linear scan returning the first match or null; the null result is what turns most public
     * methods into silent no-ops for unknown ids.
     */
    private fun getMultiVideoPlayer(playerId: Long): FigLivePlayer? {
        return mVideoPlayers.find { it.getPlayerId() == playerId }
    }

    /**
     * Affects only players created after this call; players already in the list keep the handler
     * they were built with.
     */
    fun init(handler: Handler) {
        mHandler = handler
    }

    fun onPlayerCreated(playerId: Long) {
        FigLogManager.info(TAG, "onPlayerCreated playerId=%d", playerId)
        // Does nothing if no player was created for this id yet, so this notification is lost when
        // it arrives before any create-style call.
        getMultiVideoPlayer(playerId)?.notifyPlayerCreated()
    }

    fun createPlayer(playerId: Long, config: FigLivePlayerConfig?) {
        FigLogManager.info(TAG, "createPlayer playerId=%d", playerId)
        // The config may be null and is passed through unchanged after the entry is created.
        createMultiVideoPlayer(playerId).createPlayer(config)
    }

    fun attachVideoPlayer(playerId: Long) {
        FigLogManager.info(TAG, "attachVideoPlayer playerId=%d", playerId)
        getMultiVideoPlayer(playerId)?.attachVideoPlayer()
    }

    fun detachVideoPlayer(playerId: Long) {
        FigLogManager.info(TAG, "detachVideoPlayer playerId=%d", playerId)
        getMultiVideoPlayer(playerId)?.removeVideoViewNow()
    }

    /**
     * Removes the player from mVideoPlayers, so later calls with the same id no longer reach this instance.
     */
    fun releaseVideoPlayer(playerId: Long) {
        FigLogManager.info(TAG, "releaseVideoPlayer playerId=%d", playerId)
        // release runs while the player is still in the list; an unknown id skips both steps.
        getMultiVideoPlayer(playerId)?.let {
            it.release()
            mVideoPlayers.remove(it)
        }
    }

    fun setUseDoubleScreen(playerId: Long, on: Boolean) {
        FigLogManager.info(TAG, "setUseDoubleScreen playerId=%d, on=%s", playerId, on)
        getMultiVideoPlayer(playerId)?.setUseDoubleScreen2(on)
    }

    fun updateToken(playerId: Long, token: String?, flac: Boolean) {
        getMultiVideoPlayer(playerId)?.updateP2PToken2(token, flac)
    }

    fun updateCloudGameBitrate(playerId: Long, bitrate: Int, fps: Int) {
        getMultiVideoPlayer(playerId)?.updateCloudGameBitrate(bitrate, fps)
    }

    fun setUseAsteroid(playerId: Long, on: Boolean) {
        FigLogManager.info(TAG, "setUseAsteroid playerId=%d, on=%s", playerId, on)
        getMultiVideoPlayer(playerId)?.setUseAsteroid2(on)
    }

    fun setLivePlayerConfigList(playerId: Long, configs: List<FigLivePlayerConfig>) {
        FigLogManager.info(TAG, "setLivePlayerConfigList size=%d", configs.size)
        // Unlike the other setters this one creates the player, so bitrate streams can be supplied
        // before startPlay.
        createMultiVideoPlayer(playerId).updateAutoBitrateStreams(configs)
    }

    fun switchDecoder(playerId: Long, hardDecode: Boolean): Boolean {
        FigLogManager.info(TAG, "switchDecoder playerId=%d, hardDecode=%b", playerId, hardDecode)
        // false both when the id is unknown and when the player refuses the switch; callers cannot
        // tell the two apart.
        return getMultiVideoPlayer(playerId)?.trySwitchDecoder(hardDecode) ?: false
    }

    fun switchScaleMode(playerId: Long, mode: Int) {
        FigLogManager.info(TAG, "switchPrivateScaleMode playerId=%d, mode=%d", playerId, mode)
        getMultiVideoPlayer(playerId)?.setScaleModeAsync(mode)
    }

    fun startPlay(playerId: Long, config: FigLivePlayerConfig) {
        FigLogManager.info(TAG, "startPlay playerId=%d, url=%s", playerId, config.url)
        createMultiVideoPlayer(playerId).startPlay(config)
    }

    fun stopPlay(playerId: Long, release: Boolean) {
        FigLogManager.info(TAG, "stopPlay playerId=%d, release=%s", playerId, release)
        getMultiVideoPlayer(playerId)?.stopPlay(release)
    }

    /**
     * Wall-clock milliseconds, so two calls in the same millisecond return the same id, and the
     * registry would then route both callers to one shared player.
     */
    fun generalPlayerId(): Long {
        return System.currentTimeMillis()
    }

    fun addLivePlayerStateChangedListener(playerId: Long, listener: IFigLivePlayerListener?) {
        FigLogManager.info(TAG, "addLivePlayerStateChangedListener playerId=%d", playerId)
        // Creates the player if needed, so a listener registered before createPlayer or startPlay
        // is attached to the instance those calls later reuse.
        createMultiVideoPlayer(playerId).addListener(listener)
    }

    fun releaseLivePlayerStateChangedListener(playerId: Long, listener: IFigLivePlayerListener?) {
        FigLogManager.info(TAG, "releaseLivePlayerStateChangedListener playerId=%d", playerId)
        getMultiVideoPlayer(playerId)?.removeListener(listener)
    }

    fun createVideoView(playerId: Long, context: Context?, videoLayout: ViewGroup?): Long {
        FigLogManager.info(TAG, "createVideoView playerId=%d", playerId)
        createMultiVideoPlayer(playerId).attachVideoLayout(context, videoLayout)
        // Returns the given id unchanged.
        return playerId
    }

    fun getVideoView(playerId: Long): View? {
        return getMultiVideoPlayer(playerId)?.videoView
    }

    fun destroyVideoView(playerId: Long, parent: ViewGroup?) {
        getMultiVideoPlayer(playerId)?.let {
            FigLogManager.info(TAG, "destroyVideoView playerId=%d", playerId)
            it.detachVideoLayout(parent)
        }
    }

    fun getVideoSize(playerId: Long): IntArray {
        // An unknown id yields a two-element array of zeros.
        return getMultiVideoPlayer(playerId)?.getVideoSize() ?: IntArray(2) { 0 }
    }

    fun pausePlay(playerId: Long) {
        FigLogManager.info(TAG, "pausePlay playerId=%d", playerId)
        getMultiVideoPlayer(playerId)?.pausePlay()
    }

    fun resumePlay(playerId: Long) {
        FigLogManager.info(TAG, "resumePlay playerId=%d", playerId)
        getMultiVideoPlayer(playerId)?.resumePlay()
    }

    fun setMute(playerId: Long, mute: Boolean) {
        FigLogManager.info(TAG, "setMute playerId=%d, mute=%b", playerId, mute)
        getMultiVideoPlayer(playerId)?.setMute2(mute)
    }

    fun rotate(playerId: Long, x: Float, y: Float, z: Float) {
        getMultiVideoPlayer(playerId)?.setRotate(x, y, z)
    }

    fun scale(playerId: Long, scale: Float) {
        FigLogManager.info(TAG, "scale playerId=%d, scale=%f", playerId, scale)
        getMultiVideoPlayer(playerId)?.setScale(scale)
    }

    fun resizePlayerContainer(playerId: Long, height: Int, topMargin: Int) {
        getMultiVideoPlayer(playerId)?.resizePlayerContainer(height, topMargin)
    }

    fun stopPlayFlac(playerId: Long) {
        FigLogManager.info(TAG, "stopPlayFlac playerId=%d", playerId)
        getMultiVideoPlayer(playerId)?.releaseAudioPlayerAsync()
    }

    /**
     * For an unknown id this logs and returns 0 instead of throwing.
     */
    fun getVideoRenderPts(playerId: Long): Long {
        val player = getMultiVideoPlayer(playerId)
        if (player == null) {
            FigLogManager.info(TAG, "getVideoRenderPts return, cause: videoPlayer == null")
            return 0L
        }
        return player.getVideoRenderPts()
    }

    fun isPlayStatusInitialized(playerId: Long): Boolean {
        // true only when a player exists and its playState is anything other than 1; an unknown id
        // gives false.
        return getMultiVideoPlayer(playerId)?.let { it.playState != 1 } ?: false
    }

    /**
     * An unknown id gives false here and in the two status checks below.
     */
    fun isVideoPlaying(playerId: Long): Boolean {
        return getMultiVideoPlayer(playerId)?.isVideoPlaying() ?: false
    }

    fun isVideoPause(playerId: Long): Boolean {
        return getMultiVideoPlayer(playerId)?.isVideoPause() ?: false
    }

    fun isAudioPlaying(playerId: Long): Boolean {
        return getMultiVideoPlayer(playerId)?.isAudioPlaying() ?: false
    }

}
