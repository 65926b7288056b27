/*
 * Stand-in for the Kotlin Android Extensions accessors of layout login_layout_third, on its parent view.
 */
package kotlinx.android.synthetic.main.login_layout_third.view

import android.view.View
import android.widget.TextView
import com.duowan.kiwi.loginui.impl.R

val View.mQQLoginBtn get() = findViewById<TextView>(R.id.mQQLoginBtn)
val View.mWechatLoginBtn get() = findViewById<TextView>(R.id.mWechatLoginBtn)
val View.mWeiboLoginBtn get() = findViewById<TextView>(R.id.mWeiboLoginBtn)
val View.mYYLoginBtn get() = findViewById<TextView>(R.id.mYYLoginBtn)
