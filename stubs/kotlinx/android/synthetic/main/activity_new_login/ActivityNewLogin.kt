/*
 * Stand-in for the Kotlin Android Extensions accessors of layout activity_new_login.
 */
package kotlinx.android.synthetic.main.activity_new_login

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.duowan.kiwi.loginui.impl.R
import com.duowan.kiwi.loginui.impl.view.LoginAgreement

/**
 * Each access runs findViewById anew; the plugin's accessors cached found views.
 */
val Activity.mCloseBtn get() = findViewById<View>(R.id.mCloseBtn)
val Activity.mDebugBtn get() = findViewById<TextView>(R.id.mDebugBtn)
val Activity.mFragmentContainer get() = findViewById<FrameLayout>(R.id.mFragmentContainer)
val Activity.mLoginAgreement get() = findViewById<LoginAgreement>(R.id.mLoginAgreement)
