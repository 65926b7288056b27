/*
 * Shows a one-time guide dialog over the app's top activity, gated by the GUIDE_KEY boolean in
 * Config, which defaults to true. The companion's showFigGuideDialog decides whether to show the
 * dialog and reuses any instance already registered under TAG. Once the view exists, initView
 * wires the click handlers. The confirm button, the setting button and a back press each store
 * false, which stops later shows. The setting button also opens the dark-mode settings route.
 */
package com.dallevex.fig.home.widget

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.home.R
import com.dallevex.mtp.utils.Config
import com.draviria.krouter.KRouter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class FigAppearanceGuideDialog : FigGamingRoomDialogFragment() {

    lateinit var mConfirmView: TextView
    lateinit var mGuideSettingView: TextView


    companion object {
        val TAG: String = "FigAppearanceGuideDialog"
        val GUIDE_KEY: String = "GUIDE_KEY"

        fun showFigGuideDialog() {
            val context = BaseApp.gStack.getTopActivity()
            // Because the default is true, the first call shows the dialog unless some earlier
            // handler has stored false.
            if (!Config.getInstance(context).getBoolean(GUIDE_KEY, true)) {
                return
            }
            if (context !is FragmentActivity) {
                return
            }
            var dialog: Fragment? = null
            val supportFragmentManager = context.supportFragmentManager
            dialog = supportFragmentManager.findFragmentByTag(TAG)
            if (dialog == null) {
                dialog = FigAppearanceGuideDialog()
            }
            // The type check narrows the Fragment found by TAG so show() can be called. A fragment
            // already added under TAG is left as it is, and nothing is shown into a finishing
            // activity.
            if (!context.isFinishing && !dialog.isAdded && dialog is FigAppearanceGuideDialog && !dialog.isAdded) {
                dialog.show(supportFragmentManager, TAG)
            }
        }


    }

    override fun getLayout(): Int {
        return R.layout.fig_appearance_guide_dialog
    }

    fun initView(view: View) {
        // A tap on the root view dismisses without touching GUIDE_KEY, so a later
        // showFigGuideDialog call can show the guide again.
        view.setOnClickListener {
            dismissAllowingStateLoss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mConfirmView = view.findViewById(R.id.fig_button_guide_confirm)
        mGuideSettingView = view.findViewById(R.id.tv_fig_guide_pop_setting)
        mConfirmView.setOnClickListener {
            dismissAllowingStateLoss()
            Config.getInstance(activity).setBoolean(GUIDE_KEY, false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        mGuideSettingView.setOnClickListener {
            dismissAllowingStateLoss()
            Config.getInstance(activity).setBoolean(GUIDE_KEY, false)
            // Routes from the same BaseApp.gStack.getTopActivity() context used to show the dialog, not from
            // this fragment's activity.
            KRouter.build("figsetting/dark_mode").navigate(BaseApp.gStack.getTopActivity())
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Among these handlers, only the root-view tap dismisses without clearing the flag.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Config.getInstance(activity).setBoolean(GUIDE_KEY, false)
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * initView needs the inflated view, because it assigns the lateinit fields before using them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }
}
