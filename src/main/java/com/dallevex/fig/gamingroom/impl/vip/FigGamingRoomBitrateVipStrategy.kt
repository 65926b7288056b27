/*
 * A toast strategy typed on ToastInfo whose getLayoutId hands the base strategy the bitrate VIP
 * prompt layout resource; fillView writes nothing from the info into the view.
 */
package com.dallevex.fig.gamingroom.impl.vip

import android.view.View
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.utils.IShowToastStrategy
import com.dallevex.fig.gamingroom.impl.utils.ToastInfo

class FigGamingRoomBitrateVipStrategy : IShowToastStrategy.BaseStrategy<ToastInfo>() {
    override fun getLayoutId(): Int {
        return R.layout.fig_gaming_room_bitrate_vip_prompt
    }

    override fun fillView(view: View?, info: ToastInfo?) {

    }

}
