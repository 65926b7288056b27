/*
 * Plays short sounds from resources through one lazily built SoundPool, and plays the default
 * notification ringtone with a short vibration. play loads a resource once, records the pending
 * load by sound id, and starts playback from the load-complete callback; later calls play the
 * cached sound directly. stop unloads a sound and stops its stream, and release drops the pool and
 * every map so the next play builds them again.
 */
package com.dallevex.fig.gamingroom.impl.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.media.SoundPool
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.SparseArray
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

object FigSoundPoolUtil {
    private var mSoundPool: SoundPool? = null
    /**
     * Resource id to loaded sound id, filled only when a load succeeds.
     */
    private val mSoundIDMap = SparseArray<Int>()
    /**
     * Resource id to the most recent stream id; a new play of the same resource overwrites it.
     */
    private val mStreamIDMap = SparseArray<Int>()
    /**
     * Sound id of a load still in flight to its resource id.
     */
    private val mLoadingMap = SparseArray<Int>()

    fun play(context: Context, resID: Int) {
        if (mSoundPool == null) {
            val attributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            val pool = SoundPool.Builder()
                .setMaxStreams(10)
                .setAudioAttributes(attributes)
                .build()
            mSoundPool = pool
            mSoundPool?.setOnLoadCompleteListener { _, soundID, status ->
                FigLogManager.info("SoundPool", "onLoadComplete soundID=$soundID, status=$status")
                val loadedResID = mLoadingMap[soundID]
                mLoadingMap.remove(soundID)
                // A nonzero status means a failed load, which is dropped without playing or
                // caching.
                if (status == 0 && mSoundPool != null && loadedResID != null) {
                    mSoundIDMap.put(loadedResID, soundID)
                    play(loadedResID, soundID)
                }
            }
        }
        mSoundPool?.let {
            val soundID = mSoundIDMap[resID]
            if (soundID != null) {
                play(resID, soundID)
            } else {
                // A second play of the same resource before its load finishes starts another load
                // with a new sound id, and each finished load plays once.
                mLoadingMap.put(it.load(context, resID, 1), resID)
            }
        }
    }

    fun stop(resID: Int) {
        val soundID = mSoundIDMap[resID]
        if (soundID != null) {
            // Because the sound is unloaded, the next play loads the resource again.
            mSoundPool?.unload(soundID)
            mSoundIDMap.remove(resID)
        }
        val streamID = mStreamIDMap[resID]
        if (streamID != null) {
            mSoundPool?.stop(streamID)
            mStreamIDMap.remove(resID)
        }
    }

    fun release() {
        mSoundPool?.release()
        mSoundIDMap.clear()
        mStreamIDMap.clear()
        mLoadingMap.clear()
        mSoundPool = null
    }

    private fun play(resID: Int, soundID: Int) {
        mSoundPool?.let {
            // Plays at full volume on both channels, priority 0, no loop, normal rate; a zero
            // stream id marks a failure and is not recorded.
            val streamID = it.play(soundID, 1f, 1f, 0, 0, 1f)
            FigLogManager.info("SoundPool", "play soundID=$soundID, streamID=$streamID")
            if (streamID != 0) {
                mStreamIDMap.put(resID, streamID)
            }
        }
    }

    fun startRing() {
        val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val r = RingtoneManager.getRingtone(FigLifecycleManager.mContext, notification)
        r.play()
        val vibrator =
            FigLifecycleManager.mContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Vibrates for 500 ms, through the deprecated call below O.
            vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION") vibrator.vibrate(500)
        }
    }
}
