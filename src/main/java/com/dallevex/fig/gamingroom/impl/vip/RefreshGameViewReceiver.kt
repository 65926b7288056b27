/*
 * Reacts to any received broadcast, whatever its action, by switching the gaming room module to
 * the VIP bitrate when the user is VIP.
 */
package com.dallevex.fig.gamingroom.impl.vip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.capture.FigGamingRoomAVCodec
import com.dallevex.fig.gamingroom.impl.ui.widget.GamingRoomInteractionView

class RefreshGameViewReceiver : BroadcastReceiver() {

    var mInteractionView: GamingRoomInteractionView? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
        }

        if (FigGamingRoomVipManager.isVipUser()) {
            // Nothing happens when the module is null; the false flag is passed straight through
            // to switchBitrate.
            FigGamingRoomComponent.getGamingRoomModule()?.switchBitrate(FigGamingRoomAVCodec.BITRATE_VIP_VALUE, false)
        }
    }
}
