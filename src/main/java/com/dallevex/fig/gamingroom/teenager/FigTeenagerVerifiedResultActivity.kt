/*
 * Hosts the verified-result view and acts as its listener: back just finishes this screen, while
 * modify opens the verification form and then finishes this screen.
 */
package com.dallevex.fig.gamingroom.teenager

import android.content.Intent
import android.os.Bundle
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomBaseActivity

class FigTeenagerVerifiedResultActivity: FigGamingRoomBaseActivity(), FigTeenagerVerifiedResultView.FigTeenagerVerifiedResultViewListener {

    private var mView: FigTeenagerVerifiedResultView? = null

    override fun onBackPress() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_teenager_verified_result_activity)
        setTranslucentStatus(true,true)
        mView = findViewById(R.id.fig_verified_result_view)
    }

    override fun onModifyVerifyInfo() {
        startActivity(Intent(this, FigTeenagerVerifiedActivity::class.java))
        finish()
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart so the view re-reads the stored name and ID each time the screen
        // becomes visible again.
        mView?.onStart(this)
    }
}
