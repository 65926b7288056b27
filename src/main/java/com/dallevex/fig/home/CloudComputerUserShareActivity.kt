/*
 * Shows a cloud-PC share detail screen that is opened with a game id in its intent. Back closes
 * it, and tapping the user area starts that game through the gaming-room UI.
 */
package com.dallevex.fig.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.dallevex.fig.gamingroom.impl.FigGamingRoomComponent
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomBaseActivity
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "cloud_pc/cloud_pc_share_detail")
class CloudComputerUserShareActivity : FigGamingRoomBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_cloud_computer_user_share_activity)
        setTranslucentStatus(true, true)
        findViewById<View>(R.id.back_btn).setOnClickListener {
            finish()
        }
        // Read once here and captured by the click listener below; a null or empty id makes taps
        // on the user container do nothing.
        val gameId = intent.getStringExtra(GAME_ID)
        val userContainer = findViewById<View>(R.id.user_container)
        userContainer?.setOnClickListener {
            if (!TextUtils.isEmpty(gameId)) {
                val gamingRoomUI = FigGamingRoomComponent.gamingRoomUI
                gamingRoomUI.startGame(this@CloudComputerUserShareActivity, gameId)
            }
        }
    }

    companion object {
        const val GAME_ID = "game_id"

        /**
         * Stores the id under GAME_ID, the same key onCreate reads back.
         */
        fun startCloudPcUserShareActivity(activity: Context, gameId: String) {
            val intent = Intent(activity, CloudComputerUserShareActivity::class.java)
            intent.putExtra(GAME_ID, gameId)
            activity.startActivity(intent)
        }
    }
}
