/*
 * An activity that hosts one user-info fragment, drawn edge to edge under a transparent status
 * bar, and closes itself when the login state is anything but logged in. The login binding is made
 * in onResume and removed in onStop, so it holds from resume until stop. Activity results are
 * passed on to the attached fragments.
 */
package com.dallevex.fig.userinfo.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.ui.BaseActivity
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin
import com.fig.userinfo.impl.R
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.annotation.RouterPath

@RouterPath(value = "figuserinfo/userinfo")
class FigUserInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fig_activity_userinfo_layout)

        // Lay the content out behind a transparent status bar
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.userinfo_content, FigUserInfoFragment())
                .commitAllowingStateLoss()
        }
    }

    override fun onResume() {
        super.onResume()
        ServiceCenter.getService(ILoginComponent::class.java).loginModule.bindLoginState(this,
            object : ViewBinder<FigUserInfoActivity, EventLogin.LoginState>() {
                override fun bindView(view: FigUserInfoActivity?, vo: EventLogin.LoginState?): Boolean {
                    // Any state other than LoggedIn, a null state included, finishes the activity.
                    if (vo != EventLogin.LoginState.LoggedIn) {
                        this@FigUserInfoActivity.finish()
                    }
                    return true;
                }
            });
    }

    /** The picture pick and crop screens start from this activity; their results go to the page's proxy. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every attached fragment receives the result, so each must check the request code itself.
        supportFragmentManager.fragments.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the binding made in onResume; each resume binds again, so the two calls must stay
        // paired.
        ServiceCenter.getService(ILoginComponent::class.java).loginModule.unBindLoginState(this)
    }
}
