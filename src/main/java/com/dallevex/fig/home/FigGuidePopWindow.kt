/*
 * Shows a full-width, 82dp-tall guide popup whose title is formatted with the given percent, and
 * reports which button closed it through an ArkUtils event. The view is inflated and wired in
 * init, so the window is ready once it is constructed. Showing and dismissing both go through
 * isActivityFinishing, which lets them proceed only while the context is an Activity that is
 * neither finishing nor destroyed.
 */
package com.dallevex.fig.home

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.dallevex.fig.home.host.inter.GuidePopWindowClickEvent

class FigGuidePopWindow(var context: Context, var percent: Int) :
    PopupWindow(
        ViewGroup.LayoutParams.MATCH_PARENT,
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            82f,
            context.resources.displayMetrics
        ).toInt()
    ) {
    private lateinit var logoIv: AppCompatImageView
    private lateinit var titleTv: AppCompatTextView
    private lateinit var detailTv: AppCompatTextView
    private lateinit var closeBtn: AppCompatImageView
    private lateinit var actionBtn: AppCompatButton

    init {
        initView()
    }

    private fun findView(view: View) {
        logoIv = view.findViewById(R.id.fig_homepage_host_guide_logo_iv)
        titleTv = view.findViewById(R.id.fig_homepage_host_guide_title_tv)
        detailTv = view.findViewById(R.id.fig_homepage_host_guide_detail_title_tv)
        closeBtn = view.findViewById(R.id.fig_homepage_host_guide_close_iv)
        actionBtn = view.findViewById(R.id.fig_homepage_host_guide_action_btn)
    }


    private fun initView() {
        val view = LayoutInflater.from(context).inflate(R.layout.fig_guide_pop_window, null)
        findView(view)
        setView()
        contentView = view
    }

    /**
     * Returns true only when the context is an Activity that is neither finishing nor destroyed;
     * any other Context gives false.
     */
    private fun isActivityFinishing(): Boolean {
        return context.let {
            return it is Activity && !it.isFinishing() && !it.isDestroyed()
        }
    }

    private fun setView() {
        val title = context.getString(R.string.fig_guide_pop_win_title)
        // The title resource is used as a format pattern that is filled with percent.
        val titleString = String.format(title, percent)

        titleTv.text = titleString

        // The close button sends code 0 and the action button sends code 1, each after dismissing
        // the popup.
        closeBtn.setOnClickListener {
            dismiss()
            ArkUtils.send(GuidePopWindowClickEvent(0))
        }

        actionBtn.setOnClickListener {
            dismiss()
            ArkUtils.send(GuidePopWindowClickEvent(1))
        }
    }

    /**
     * Dismisses only while the activity is live. Errors from the window are logged rather than
     * thrown, so the click handlers still send their event.
     */
    override fun dismiss() {
        try {
            if (isActivityFinishing()) {
                super.dismiss()
            }
        } catch (e: Exception) {
            KLog.error(FigHomePageActivity.TAG, "popWindow dismiss error", e)
        }
    }

    override fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        if (isActivityFinishing()) {
            super.showAsDropDown(anchor, xoff, yoff, gravity)
        }
    }
}
