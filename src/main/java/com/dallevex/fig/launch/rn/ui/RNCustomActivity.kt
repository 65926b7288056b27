/*
 * Hosts a React Native fragment on a payment screen that has an optional title bar, a pay
 * agreement link and a selectable toggle whose state isAgreePay returns. onCreate sets the layout
 * before it starts the controller and wires the views, because initView's findViewById lookups
 * need the inflated layout. The controller's callback names rn_container as the fragment
 * container. The activity returns null for both the frame host and the toolbar host.
 */
package com.dallevex.fig.launch.rn.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.duowan.biz.util.FixLeakUtil
import com.dallevex.fig.FigPrivacyConstants
import com.dallevex.fig.R
import com.dallevex.fig.activity.FigGamingBaseActivity
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost
import com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHostCallback
import com.dallevex.hybrid.framework.ui.CrossPlatformFrameHost
import com.dallevex.hybrid.framework.ui.CrossPlatformToolbarHost
import com.dallevex.hybrid.react.ui.impl.OAKReactFragmentController
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder
import com.draviria.krouter.KRouter

class RNCustomActivity : FigGamingBaseActivity(),CrossPlatformFragmentHost {

    lateinit var  mToolbar: View
    lateinit var  mBackIcon: ImageView
    lateinit var  mTitle: TextView
    lateinit var mPaySecret: View


    /**
     * The controller is created with a callback whose onGetHost returns this activity instance. It
     * is started only when onCreate calls mController.onCreate.
     */
    val mController = OAKReactFragmentController(
            object : CrossPlatformFragmentHostCallback(this) {
                override fun onGetHost(): CrossPlatformFragmentHost = this@RNCustomActivity

                override fun getFragmentContainer(): Int = R.id.rn_container
            })

    companion object{
        const val FRAGMENT_TAG  =  "RNCustomActivity"
    }

    private fun initView(){
        mToolbar = findViewById(R.id.toolbar)
        mBackIcon = findViewById(R.id.back)
        mBackIcon.setOnClickListener {
            finish()
        }
        mTitle = findViewById(R.id.title)
        // The toolbar appears only when a non-empty title extra is passed. A missing title hides
        // it, and so does an empty one: title "" gives GONE.
        val title = intent.getStringExtra("title")
        if (title == null) {
            mToolbar.visibility = View.GONE
        } else {
            if (title.isNotEmpty()) {
                mToolbar.visibility = View.VISIBLE
                mTitle.text = title
            } else {
                mToolbar.visibility = View.GONE
            }
        }

        // The agreement link opens the pay license page through the router, with its share and
        // refresh buttons turned off.
        findViewById<View>(R.id.tv_pay_agreement).setOnClickListener {
            val builder = KRouter.build(FigPrivacyConstants.getPayLicense())
            val param = HYWebRouterParamBuilder()
                    .showShareButton(false)
                    .showRefreshButton(false)
                    .build()
            builder.addExtras(param)
            builder.navigate(this)
        }

        mPaySecret = findViewById(R.id.tv_pay_secret)
        // Each tap flips the selected state, and isAgreePay reads that state as the agreement
        // flag. It starts unselected unless the layout sets it.
        mPaySecret.setOnClickListener {
            mPaySecret.isSelected = !mPaySecret.isSelected
        }
    }

    /**
     * Calling this before onCreate has run initView throws, because mPaySecret is lateinit.
     */
    fun isAgreePay() =  mPaySecret.isSelected

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rn_custom_layout)
        setTranslucentStatus(true, true)
        mController.onCreate()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        FixLeakUtil.fixInputMethodManagerLeak(this)
    }

    override fun onGetFrameHost(): CrossPlatformFrameHost? {
        return null
    }

    override fun onGetToolbarHost(): CrossPlatformToolbarHost? {
        return null
    }

}
