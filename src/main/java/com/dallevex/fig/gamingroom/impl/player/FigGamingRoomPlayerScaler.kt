/*
 * Drives scaling and translation of the player view, which is held weakly so a destroyed view is
 * not kept alive. savePlayerViewState snapshots size, scale and translation, and recoverScale
 * reapplies that snapshot to the player. recoverScale also scales a mouse-cursor view about the
 * same parent point as the player. translate shifts the player vertically while the mouse is
 * enabled and puts it back when called with 0, remembering the original offset in mTranslationY.
 * Methods that reach the view do nothing once it has been collected.
 */
package com.dallevex.fig.gamingroom.impl.player

import android.view.View
import android.widget.FrameLayout

import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer
import com.dallevex.fig.gamingroom.impl.interactive.touch.FigPlayerViewState
import com.dallevex.fig.gamingroom.impl.interactive.touch.MouseInfoManager
import com.dallevex.fig.gamingroom.log.FigLogManager

import java.lang.ref.WeakReference

object FigGamingRoomPlayerScaler {

    private var mPlayer: WeakReference<View>? = null
    private var mPlayerState : FigPlayerViewState? = null
    private var mTranslationY = 0f

    const val TAG = "FigGamingRoomPlayerScaler"

    /**
     * A null argument leaves any earlier reference in place.
     */
    fun setPlayerView(player: View?) {
        if (player == null) return
        mPlayer = WeakReference(player)
    }

    fun getPlayerView(): View? {
        mPlayer?.get()?.apply {
            return this
        }

        return null
    }

    fun savePlayerViewState(){
        val playerView = getPlayerView()
        playerView?.let {
            // Only scaleX is saved; recoverScale applies it to both axes.
            mPlayerState =  FigPlayerViewState(playerView.width,playerView.height,playerView.scaleX,
                playerView.translationX,playerView.translationY)

            FigLogManager.debug(TAG,"save player state $mPlayerState")
        }
    }

    fun resetPlayerView() {
        mPlayer?.get()?.apply {
            scaleX = 1f
            scaleY = 1f
            translationX = 0f
            translationY = 0f
        }
    }

    fun clearPlayerViewState(){
        mPlayerState = null
        FigLogManager.debug(TAG,"clearPlayerViewState")
    }

    fun setTranslationX(translateX: Float){
        mPlayer?.get()?.apply {
            translationX = translateX
            FigLogManager.debug(TAG,"setTranslationX $translateX")
        }
    }

    fun setTranslationY(translateY:Float){
        mPlayer?.get()?.apply {
            translationY = translateY
            FigLogManager.debug(TAG,"setTranslationY $translateY")
        }
    }

    fun recoverScale(mouse: View? ){
        val playView = mPlayer?.get()
        FigLogManager.debug(TAG,"恢复详情：播放器" + playView + "，鼠标" +mouse + "，缩放情况"+ mPlayerState)
        val playerViewState = mPlayerState
        // Needs both a saved snapshot and a live player; otherwise neither view changes.
        if (playerViewState != null && playView != null) {
            playView.apply {
                //把pivotX和pivotY设置到左上角，和锚点的位置定住播放器
                pivotX = 0f
                pivotY = 0f
                scaleX = playerViewState.mScale
                scaleY = playerViewState.mScale
                translationX = playerViewState.mTranslateX
                translationY = playerViewState.mTranslateY

            }
            mouse?.apply {
                // The cast throws if the mouse view's layout params are not
                // FrameLayout.LayoutParams.
                val layoutParams = layoutParams as FrameLayout.LayoutParams
                // Fractional mouse positions are truncated, so 120.7 gives a margin of 120.
                layoutParams.leftMargin = MouseInfoManager.getInstance().mouseAbsX.toInt()
                layoutParams.topMargin = MouseInfoManager.getInstance().mouseAbsY.toInt()
                setLayoutParams(layoutParams)
                //把pivotX和pivotY设置到左上角，和锚点的位置定住鼠标
                pivotX = (-MouseInfoManager.getInstance().mouseAbsX.toInt()).toFloat()
                pivotY = (-MouseInfoManager.getInstance().mouseAbsY.toInt()).toFloat()
                translationX = playerViewState.mTranslateX
                translationY = playerViewState.mTranslateY
                scaleX = playerViewState.mScale
                scaleY = playerViewState.mScale
                FigLogManager.debug(TAG,"save mouse success ${layoutParams.leftMargin} ${layoutParams.topMargin}" )
            }

            FigLogManager.debug(TAG,"setup player state $playerViewState width:${playerViewState.mWidth} height:${playerViewState.mHeight}")

        }

    }

    fun translate(y: Int){
        mPlayer?.get()?.apply {
            if(y != 0){
                if (MouseInfoManager.getInstance().isMouseEnabled) {
                    //判断鼠标是否开启，开启需要处理其translate变化情况
                    if (mTranslationY == 0f) {
                        mTranslationY = translationY
                    }
                    // Offset is the negated scaled mouse row plus y, so mouseAbsY 300, scaleY 2
                    // and y 100 give -500.
                    translationY = -MouseInfoManager.getInstance().mouseAbsY * scaleY + y
                }
                FigConfigTransfer.hideConfig(false)
            }else {
                // Restores the saved offset and clears it; if none was saved, as when the mouse
                // was disabled, translationY returns to 0.
                translationY = mTranslationY
                mTranslationY = 0f
                FigConfigTransfer.showConfig()
            }
            FigLogManager.info(TAG,"translateY ${translationY}")

        }
    }

}
