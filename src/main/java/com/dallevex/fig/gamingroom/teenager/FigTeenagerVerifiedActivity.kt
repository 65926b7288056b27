/*
 * Runs the teenager real-name verification form as a full activity. The form view reports a
 * submitted name and id through the view listener. The activity then calls
 * FigTeenagerVerifiedManager.verify with itself as the callback. onVerifyResult either opens the
 * result screen and closes this one, or shows the failure message in the view.
 */
package com.dallevex.fig.gamingroom.teenager

import android.content.Intent
import android.os.Bundle

import com.duowan.ark.ArkUtils
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomBaseActivity
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedManager.FigTeenagerVerifyListener
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedView.FigTeenagerVerifiedViewListener

/**
 * 青少年实名认证界面
 */
class FigTeenagerVerifiedActivity : FigGamingRoomBaseActivity(), FigTeenagerVerifyListener, FigTeenagerVerifiedViewListener {

    /**
     * Set in onCreate; the null-safe calls below do nothing if the view was not found.
     */
    private var mView: FigTeenagerVerifiedView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_teenager_verified_activity)
        setTranslucentStatus(true, true)
        mView = findViewById(R.id.fig_verified_view)
    }

    override fun onStart() {
        super.onStart()
        // Registers this activity as the view's listener each time it starts.
        mView?.onStart(this)
    }

    override fun onBackPressed() {
        // Keyboard is hidden before default handling finishes the activity.
        mView?.hideKeyboard()
        super.onBackPressed()
    }

    /**
     * Back request from the view, also reused after a successful verification.
     */
    override fun onBackPress() {
        mView?.hideKeyboard()
        finish()
    }

    override fun onSubmitVerifyInfo(name: String, id: String) {
        FigTeenagerVerifiedManager.verify(name, id, this)
    }

    override fun onVerifyResult(success: Boolean, msg: String) {
        if (success) {
            val intent = Intent(this, FigTeenagerVerifiedResultActivity::class.java)
            // A failed launch is only reported through crashIfDebug, and the form still closes
            // below.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                ArkUtils.crashIfDebug(e, "catch startActivity exception by plugin", null)
            }
            // Finishes this form, so going back from the result screen does not return here.
            onBackPress()
        } else {
            mView?.onVerifyFail(msg)
        }
    }
}
