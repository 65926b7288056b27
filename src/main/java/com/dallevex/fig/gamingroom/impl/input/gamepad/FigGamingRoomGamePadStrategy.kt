/*
 * Draws the game-pad plug/unplug toast. It supplies the layout and fills in the icon and text from
 * an IconToastInfo. The root view's selected state is tied to info.persistent.
 */
package com.dallevex.fig.gamingroom.impl.input.gamepad

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.utils.IShowToastStrategy
import com.dallevex.fig.gamingroom.impl.utils.IconToastInfo
import com.dallevex.fig.gamingroom.log.FigLogManager

class FigGamingRoomGamePadStrategy : IShowToastStrategy.BaseStrategy<IconToastInfo>() {

    val TAG = "FigGamingRoomGamePadStrategy"

    override fun getLayoutId(): Int {
        return R.layout.fig_gaming_room_game_pad_prompt
    }

    override fun fillView(view: View?, info: IconToastInfo?) {
        // With either argument null it logs and leaves the layout as inflated.
        if (view == null || info == null) {
            FigLogManager.error(TAG, "[fillView] view=%s, info=%s", view, info)
            return
        }
        val icon: ImageView = view.findViewById(R.id.fig_toast_icon)
        val content: TextView = view.findViewById(R.id.fig_toast_content)
        // A bitmap icon takes priority over iconResId. If there is no bitmap and iconResId is -1,
        // the layout's own icon stays.
        if (info.icon != null) {
            icon.setImageBitmap(info.icon)
        } else {
            if (info.iconResId != -1) {
                icon.setImageResource(info.iconResId)
            }
        }
        content.text = info.text
        // setSelected also reaches the child views, so state-based drawables such as the icon
        // selector follow info.persistent.
        view.isSelected = info.persistent
    }
}
