/*
 * A toast strategy that supplies the gamepad prompt layout and fills its icon and text from an
 * IconToastInfo. If the view or the info is missing, it only logs an error.
 */
package com.dallevex.fig.gamingroom.impl.gamepad

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.utils.IShowToastStrategy
import com.dallevex.fig.gamingroom.impl.utils.IconToastInfo
import com.dallevex.fig.gamingroom.log.FigLogManager

/**
 * function: 展示手柄提示的策略
 */
class FigGamingRoomGamePadStrategy : IShowToastStrategy.BaseStrategy<IconToastInfo>(){

    @JvmField
    val TAG = "FigGamingRoomGamePadStrategy"

    override fun getLayoutId(): Int {
        return R.layout.fig_gaming_room_game_pad_prompt
    }

    /**
     * A bitmap icon takes priority over a resource id. An id of -1 leaves the layout's own icon in
     * place.
     */
    override fun fillView(view: View?, info: IconToastInfo?) {
        if (view == null || info == null) {
            FigLogManager.error(
                TAG,
                "[fillView] view=%s, info=%s",
                view,
                info
            )
            return
        }

        val iconView = view.findViewById<View>(R.id.fig_toast_icon) as ImageView
        val content = view.findViewById<View>(R.id.fig_toast_content) as TextView

        if (info.icon != null) {
            iconView.setImageBitmap(info.icon)
        } else if (info.iconResId != -1) {
            iconView.setImageResource(info.iconResId)
        }

        content.text = info.text
        // The root view's selected state mirrors info.persistent. State-dependent drawables in the
        // layout can react to this.
        view.isSelected = info.persistent
    }
}
