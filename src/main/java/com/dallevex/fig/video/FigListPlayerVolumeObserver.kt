/*
 * Watches system volume-change broadcasts and reports the music stream's current and maximum
 * volume to a single listener. registerVolumeReceiver registers one receiver on the app context,
 * replaces the listener and pushes the current values at once; unregisterVolumeReceiver removes
 * both. The receiver holds the observer only weakly, and volumes are always read fresh from
 * AudioManager rather than from the broadcast.
 */
package com.dallevex.fig.video

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager

import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog

import java.lang.ref.WeakReference

class FigListPlayerVolumeObserver {

    companion object {
        const val ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION"

        const val EXTRA_VOLUME_STREAM_TYPE = "android.media.EXTRA_VOLUME_STREAM_TYPE"
    }

    private val mAudioManager: AudioManager = BaseApp.gContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    private var mVolumeReceiver: VolumeReceiver? = null

    private var mOnVolumeChangeListener: OnVolumeChangeListener? = null

    val currentVolume: Int
        get() = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

    val maxVolume: Int
        get() = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    /**
     * Once the observer has been garbage collected, get() returns null and broadcasts are ignored.
     */
    class VolumeReceiver (observer: FigListPlayerVolumeObserver) : BroadcastReceiver() {

        val mObserver: WeakReference<FigListPlayerVolumeObserver> = WeakReference(observer)

        override fun onReceive(context: Context?, intent: Intent) {
            mObserver.get()?.let {
                if (isReceiveVolumeChange(intent)) {
                    val volume = it.currentVolume
                    val maxVolume = it.maxVolume
                    it.mOnVolumeChangeListener?.onVolumeChange(volume, maxVolume)
                    KLog.info("FigListPlayerVolumeObserver", "onVolumeChange volume=%s, maxVolume=%s", volume, maxVolume)
                }
            }
        }

        // Only music-stream changes pass; a broadcast without the stream extra reads as -1 and is
        // dropped.
        private fun isReceiveVolumeChange(intent: Intent) : Boolean {
            return intent.action != null &&
                intent.action == ACTION_VOLUME_CHANGED &&
                intent.getIntExtra(EXTRA_VOLUME_STREAM_TYPE, -1) == AudioManager.STREAM_MUSIC
        }
    }

    interface OnVolumeChangeListener {
        fun onVolumeChange(volume: Int, maxVolume: Int)
    }

    /**
     * Repeated calls keep the one receiver but replace the listener, and the new listener gets the
     * current values immediately as its starting state.
     */
    fun registerVolumeReceiver(listener: OnVolumeChangeListener?) {
        if (mVolumeReceiver == null) {
            val intentFilter = IntentFilter()
            intentFilter.addAction(ACTION_VOLUME_CHANGED)
            mVolumeReceiver = VolumeReceiver(this)
            BaseApp.gContext.registerReceiver(mVolumeReceiver, intentFilter)
        }
        mOnVolumeChangeListener = listener
        listener?.onVolumeChange(currentVolume, maxVolume)
    }

    /**
     * Unregisters only when a receiver exists, so a second call leaves the context alone; the
     * listener is cleared either way.
     */
    fun unregisterVolumeReceiver() {
        mVolumeReceiver?.let { BaseApp.gContext.unregisterReceiver(it) }
        mVolumeReceiver = null
        mOnVolumeChangeListener = null
    }
}
