/*
 * Hosts a video preview screen built on HYVideoView. bindPlayerToView puts a background-status
 * node, a status node and a bottom-control node in one container. It pairs that container with a
 * player config (no autoplay, sound on, hardware decoding) and applies both to mHYVideoView with
 * looping on. The view is destroyed with the fragment's view, and each resume notifies
 * PreviewMomentCallBridge.
 */
package com.guoxiaoxing.phoenix.picker.ui.preview

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.duowan.kiwi.hyvideoview.HYVideoConfig
import com.duowan.kiwi.hyvideoview.HYVideoView
import com.duowan.kiwi.node.BgStatusNode
import com.duowan.kiwi.node.CompositeNode
import com.duowan.kiwi.node.HYContainerController
import com.duowan.kiwi.node.StatusContainerNode
import com.duowan.kiwi.videoplayer.kiwiplayer.IPlayerConfig
import com.guoxiaoxing.phoenix.R
import com.guoxiaoxing.phoenix.picker.ui.PreviewMomentCallBridge
import com.guoxiaoxing.phoenix.picker.widget.videoview.ShortBottomControlNode

class VideoPreviewFragment : BasePreviewFragment() {

    lateinit var mHYVideoView: HYVideoView

    var mIsPlayingWhenPause = false

    /**
     * The three nodes are added in a fixed order; the container and the player settings are
     * applied together through one HYVideoConfig.
     */
    private fun bindPlayerToView() {
        val hyConfig = HYVideoConfig()
        val bizContainerNode: CompositeNode = HYContainerController()
        val playerConfig = IPlayerConfig.PlayerConfigBuilder().apply {
            setAutoPlay(false)
            setMuted(false)
            setHardwareDecode(true)
        }.build()

        bizContainerNode.run {
            addMediaNode(BgStatusNode())
            addMediaNode(StatusContainerNode())
            addMediaNode(ShortBottomControlNode())
        }
        hyConfig.run {
            setBizContainerNode(bizContainerNode)
            setPlayerConfig(playerConfig)
        }
        mHYVideoView.updateHyConfig(hyConfig)
        mHYVideoView.setLooper(true)
    }

    private fun stopFloatingVideo() {
        KLog.debug(TAG, "stopFloatingVideo")
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_preview_video
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The lateinit field is checked first, so tearing down a view whose player was never
        // assigned does not throw.
        if (::mHYVideoView.isInitialized) {
            mHYVideoView.destroy()
        }
    }

    override fun onResume() {
        super.onResume()
        stopFloatingVideo()
        // Tells PreviewMomentCallBridge that the preview has resumed each time the fragment comes
        // back to the foreground.
        PreviewMomentCallBridge.onPreviewResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val videoSource = null
        if (videoSource == null) {
            ArkUtils.crashIfDebug("getVideoSource return null, check it")
            activity?.finish()
            return
        }
        // The use-video button just closes the host activity.
        view.findViewById<Button>(R.id.btn_use_video).setOnClickListener { activity?.finish() }
    }

    companion object {

        const val TAG = "VideoPreviewFragment"

    }
}
