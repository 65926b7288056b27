/*
 * Shows the newcomer buffer dialog as one step of a task chain, and reports that step done once
 * the user taps it. The companion functions show it on a FragmentActivity, reusing any instance
 * already registered under TAG, and hide it from the top activity of the app stack. While the
 * fragment is resumed, it is bound to the sign-task module, and each string pushed to it becomes
 * the description text; it unbinds on pause. onViewCreated fills the lateinit views and loads the
 * dynamic config JSON before any tap or binding can reach them.
 */
package com.dallevex.fig.signtask.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.fig.report.FigReportEvent
import com.dallevex.fig.signtask.R
import com.dallevex.fig.signtask.abstask.IAbsTask
import com.dallevex.fig.signtask.abstask.TaskChain
import com.dallevex.fig.signtask.abstask.impl.FigNewcomerBufferTask
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.fig.signtask.report.ReportNewBufferEnum
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.MapEx
import java.lang.reflect.Type
import java.util.HashMap

class FigNewcomerBufferFragment : FigGamingRoomDialogFragment(), View.OnClickListener {

    /**
     * Root view of the dialog; its clickable flag is cleared after the first tap, so later taps
     * cannot report the task done again.
     */
    lateinit var mView: View
    lateinit var mDescTextView: TextView
    lateinit var mSureView: View
    var configMap: Map<String, String>? = null
    /**
     * Last config string handed to jsonStringToMap, so the same string is not parsed twice.
     */
    private var oldConfigString: String = ""

    companion object {
        const val TAG = "FigNewcomerBufferFragment"
        private fun newInstance(): DialogFragment {
            val figNewcomerBufferFragment = FigNewcomerBufferFragment()
            val bundle = Bundle()
            figNewcomerBufferFragment.arguments = bundle
            return figNewcomerBufferFragment
        }

        /**
         * Nothing is shown unless the context is a FragmentActivity that is not finishing. When a
         * fragment of this class is already added, the call does nothing, so SHOW_DIALOG is
         * reported only for a real show. showNow commits at once, so a quick second call finds the
         * fragment by tag.
         */
        fun showNewcomerBufferFragment(context: Context?) {
            if (context !is FragmentActivity || context.isFinishing) {
                ArkUtils.crashIfDebug("showFigNewcomerBufferFragment activity not match")
                return
            }

            val fragmentManager = context.supportFragmentManager
            var fragment =
                fragmentManager.findFragmentByTag(TAG)
            if (fragment == null) {
                fragment = newInstance()
            }

            if (fragment is FigNewcomerBufferFragment && !fragment.isAdded) {
                fragment.showNow(fragmentManager, TAG)
                FigReportEvent.newEvent(ReportNewBufferEnum.SHOW_DIALOG.figReportEntity)
                    .reportEvent()
            }
        }

        /**
         * Uses the top activity of BaseApp.gStack instead of a passed context;
         * dismissAllowingStateLoss lets this run even after the activity saved its state.
         */
        fun hideNewcomerBufferFragment() {
            val activity = BaseApp.gStack.getTopActivity()
            if (activity !is FragmentActivity || activity.isFinishing) {
                return
            }

            val fragmentManager = activity.supportFragmentManager
            val fragment =
                fragmentManager.findFragmentByTag(TAG)
            if (fragment is FigNewcomerBufferFragment) {
                fragment.dismissAllowingStateLoss()
            }
        }
    }

    override fun getLayout() = R.layout.fig_newcomer_buffer_layout

    /**
     * A tap on the sure icon reports a "known" click, disables both tap targets and marks
     * FigNewcomerBufferTask SHOW_UI_DONE; the dialog is not dismissed here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fig_newcomer_buffer_sure_icon -> {
                val buttonName: HashMap<String, String> = HashMap()
                MapEx.put(buttonName, "button_name", "known")
                FigReportEvent.newEvent(ReportNewBufferEnum.CLICK_BUTTON.figReportEntity)
                    .addProperties(buttonName)
                    .reportEvent()
                mView.isClickable=false
                mSureView.isClickable=false
                TaskChain.done(FigNewcomerBufferTask::class.java,
                    IAbsTask.AbsTaskState.SHOW_UI_DONE)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The dialog may be null at this point, so the fade animation is applied only when it
        // exists.
        var window: Window?
        dialog?.apply {
            window = this.window
            window?.setWindowAnimations(R.style.AnimAlpha)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the bind in onResume, so pushed text reaches the fragment only while it is
        // resumed.
        ServiceCenter.getService(ISignTaskComponent::class.java).module.unBindNewUserSendTimeDetail(this)
    }

    override fun onResume() {
        super.onResume()

        ServiceCenter.getService(ISignTaskComponent::class.java).module.bindNewUserSendTimeDetail(this,object :
            ViewBinder<FigNewcomerBufferFragment, String>() {
            // Writes each pushed string straight into the description view and returns true.
            override fun bindView(viewRef: FigNewcomerBufferFragment?, data: String): Boolean {
                mDescTextView.text=data
                return true
            }
        })
    }

    /**
     * Parses the config JSON into [configMap]; unchanged input is skipped.
     */
    private fun jsonStringToMap(jsonString: String) {
        try {
            // TextUtils.equals also treats two nulls as equal.
            if (TextUtils.equals(jsonString, oldConfigString)) return
            oldConfigString = jsonString
            val gson = Gson()
            val type: Type =
                object : TypeToken<Map<String?, String?>?>() {}.type
            // Malformed JSON makes Gson throw; configMap then keeps its earlier value while
            // oldConfigString already holds the bad string, so that string is not retried.
            configMap = gson.fromJson(jsonString, type)
        } catch (e: Exception) {
            FigLogManager.error(TAG, "jsonStringToMap", e)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mView=view
        mSureView = view.findViewById(R.id.fig_newcomer_buffer_sure_icon)
        mDescTextView = view.findViewById(R.id.fig_newcomer_buffer_desc_tv)
        val service = ServiceCenter.getService(IDynamicConfigModule::class.java)
        // Reads the JSON from dynamic config, falling back to the given default when the key is
        // missing.
        val configString: String = service.getString("fig_newcomer_buffer_content", "")
        jsonStringToMap(configString)
        // A tap anywhere on the root finishes the task like the sure icon, but sends no click
        // report.
        view.setOnClickListener {
            view.isClickable=false
            mSureView.isClickable=false
            TaskChain.done(FigNewcomerBufferTask::class.java,
                IAbsTask.AbsTaskState.SHOW_UI_DONE)
        }
        mSureView.setOnClickListener(this)
    }
}
