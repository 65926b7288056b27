/*
 * Applies cursor, zoom and joystick callbacks from the touch layer to a GamingRoomInteractionView
 * by moving, scaling, resizing, showing, hiding and reskinning its cursor image, updating the zoom
 * percentage tip, and passing right-joystick deltas to the control panel. Size, visibility, image
 * and position changes are posted to the main thread, so those callbacks may arrive on any thread.
 * Scale, translation and zoom-tip changes are applied on the calling thread.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.graphics.BitmapFactory
import android.view.View
import android.widget.FrameLayout

import com.dallevex.fig.gamingroom.api.IFigTouchActionListener
import com.dallevex.fig.gamingroom.impl.interactive.panel.FigGamePadPanel
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager

internal class TouchActionListener(private val view: GamingRoomInteractionView) : IFigTouchActionListener {
    override fun onMouseScaleAndTranslation(translateX: Float, translateY: Float, scale: Float) {
        view.mMouseView.translationX = translateX
        view.mMouseView.translationY = translateY
        // A pivot of minus the view's own left and top sits at the parent's origin, so the cursor
        // scales about the same corner as the content; for example, left 100 gives pivotX -100.
        view.mMouseView.pivotX = -view.mMouseView.left.toFloat()
        view.mMouseView.pivotY = -view.mMouseView.top.toFloat()
        view.mMouseView.scaleX = scale
        view.mMouseView.scaleY = scale
    }

    override fun onScaleChange(scale: Float) {
        view.mZoomTips.showPercent(scale)
    }

    override fun onMouseSizeChange(width: Int, height: Int) {
        FigLifecycleManager.runOnMainThread {
            FigLogManager.debug(view.TAG, "mouse size " + width + " " + height)
            // The cast requires the cursor's parent to be a FrameLayout, and assigning the params
            // back triggers a relayout.
            var params = view.mMouseView.layoutParams as FrameLayout.LayoutParams
            params.width = width
            params.height = height
            view.mMouseView.layoutParams = params
        }
    }

    override fun onMouseVisibleChange(visible: Boolean) {
        FigLifecycleManager.runOnMainThread {
            FigLogManager.debug(view.TAG, "mouse visible ${visible}")
            view.mMouseView.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun onMousePNGChange(bytes: ByteArray?) {
        FigLifecycleManager.runOnMainThread {
            FigLogManager.debug(view.TAG, "mouse png change")
            // A null image is ignored and the current cursor bitmap stays.
            bytes?.run {
                val option = BitmapFactory.Options()
                option.outWidth = view.mMouseView.width
                option.outHeight = view.mMouseView.height
                // If the bytes cannot be decoded, decodeByteArray returns null and the cursor
                // image is cleared.
                view.mMouseView.setImageBitmap(BitmapFactory.decodeByteArray(this, 0, this.size, option))
            }
        }
    }

    override fun onMousePositionChange(x: Int, y: Int) {
        FigLifecycleManager.runOnMainThread {
            FigLogManager.debug(view.TAG, "mouse position $x $y")
            var params = view.mMouseView.layoutParams as FrameLayout.LayoutParams
            params.leftMargin = x
            params.topMargin = y
            view.mMouseView.layoutParams = params
            // The pivot uses the new margins instead of left and top, because the view has not
            // been laid out at its new position yet.
            view.mMouseView.pivotX = -x.toFloat()
            view.mMouseView.pivotY = -y.toFloat()
        }
    }

    /**
     * Long clicks are ignored.
     */
    override fun onLongClick(x: Float, y: Float) {
    }

    override fun onRightJoyStickDelta(deltaX: Float, deltaY: Float, xVelocity: Float, yVelocity: Float) {
        // Joystick input is forwarded only when the panel is a gamepad panel; otherwise it is
        // dropped.
        if (view.mControlPanel is FigGamePadPanel) {
            (view.mControlPanel as FigGamePadPanel).sendGamePad(deltaX, deltaY, xVelocity, yVelocity)
        }
    }

}
