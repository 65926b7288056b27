/*
 * Decodes the received image bytes into a bitmap and shows it as the cursor image of the
 * interaction view; when bytes is null, the cursor stays unchanged, and as a () -> Unit the action
 * can be invoked like a lambda.
 */
package com.dallevex.fig.gamingroom.impl.ui.widget

import android.graphics.BitmapFactory

import com.dallevex.fig.gamingroom.log.FigLogManager

class MousePngChangeAction(private val view : GamingRoomInteractionView, private val bytes : ByteArray?) : () -> Unit {

    override fun invoke() {
        FigLogManager.debug(view.TAG, "mouse png change")
        bytes?.let { bs ->
            BitmapFactory.Options().run {
                outWidth = view.mMouseView.width
                outHeight = view.mMouseView.height
                view.mMouseView.setImageBitmap(BitmapFactory.decodeByteArray(bs, 0, bs.size, this))
            }
        }
    }
}
