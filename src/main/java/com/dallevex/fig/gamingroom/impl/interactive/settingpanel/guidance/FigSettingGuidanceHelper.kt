/*
 * Shows a one-time onboarding over the setting panel fragment. The first guide has one page
 * highlighting the add view. Its confirm button then opens a second guide with two pages,
 * highlighting the touch-mode view and then the point-mode view. performGuide checks waitingShow
 * and posts guideInternal to the main thread, where the pages are built with NewbieGuide and each
 * highlight is drawn as a rounded outline. Inside guideInternal, tipsBgs collects the inflated
 * page layouts so the page-change listeners can find each confirm button, and controller holds the
 * Controller given by the inflation listeners. The panel scrolls down for the second guide and
 * scrolls back when that guide is removed.
 */
package com.dallevex.fig.gamingroom.impl.interactive.settingpanel.guidance

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.Gravity
import android.view.View
import android.widget.ScrollView

import androidx.fragment.app.Fragment

import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.core.GuideLayout
import com.app.hubert.guide.listener.OnGuideChangedListener
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.app.hubert.guide.model.RelativeGuide
import com.app.hubert.guide.util.ViewUtils
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

object FigSettingGuidanceHelper {

    /**
     * Shared across the process. The first performGuide call sets it to false, so later calls
     * return at once, even if guideInternal showed nothing because the root was not a ScrollView.
     */
    var waitingShow = true

    fun performGuide(fragment: Fragment) {
        if (!waitingShow) {
            return
        }
        waitingShow = false
        FigLifecycleManager.runOnMainThread {
            guideInternal(fragment)
        }
    }

    private fun drawBg(canvas: Canvas, rectF: RectF, r: Float, paint: Paint) {
        canvas.drawRoundRect(rectF, r, r, paint)
    }

    private fun guideInternal(fragment: Fragment) {
        // The empty branch means work continues only when the fragment's root view is a
        // ScrollView; any other root, or a null view, returns without a guide.
        if (fragment.view is ScrollView)
        else return

        val activity = fragment.activity
        // Highlight rectangles are positioned relative to the activity's content view, so every
        // target is measured against this same view.
        val contentView = activity?.findViewById<View>(android.R.id.content)
        val scrollView = (fragment.view as ScrollView)
        val addView = scrollView.findViewById<View>(R.id.fig_setting_panel_add_tv)
        val touchModeView = scrollView.findViewById<View>(R.id.fig_touch_mode_view)
        val pointModeView = scrollView.findViewById<View>(R.id.fig_point_mode_view)
        val controlRv = scrollView.findViewById<View>(R.id.fig_setting_panel_control_rv)
        // All three highlights share this anti-aliased stroke paint, so only an outline of
        // dp0_half width is drawn around each target.
        val highLightPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        highLightPaint.color = Color.parseColor("#ff00f4b4")
        highLightPaint.style = Paint.Style.STROKE
        highLightPaint.strokeWidth =
            (FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp0_half)).toFloat()
        val r =
            (FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp8))
        val padding =
            (FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp3))
        // Filled in by the page inflation listeners and read by the confirm-button handlers; it is
        // null until a page layout has been inflated.
        var controller: Controller? = null
        val tipsBgs = ArrayList<View>()
        // Only options1 uses FigRelativeGuide, which aligns its tip to the right edge of the add
        // view; options2 and options3 use the library's RelativeGuide.
        val options1 =
            HighlightOptions.Builder().setOnHighlightDrewListener { canvas, rectF ->
                drawBg(
                    canvas,
                    rectF,
                    r.toFloat(),
                    highLightPaint
                )
            }.setRelativeGuide(
                FigRelativeGuide(
                    R.layout.fig_gaming_setting_guide_dialog_1,
                    Gravity.BOTTOM,
                    padding
                )
            ).build()
        val options2 =
            HighlightOptions.Builder().setOnHighlightDrewListener { canvas, rectF ->
                drawBg(
                    canvas,
                    rectF,
                    r.toFloat(),
                    highLightPaint
                )
            }.setRelativeGuide(
                RelativeGuide(
                    R.layout.fig_gaming_setting_guide_dialog_2,
                    Gravity.BOTTOM,
                    padding
                )
            ).build()
        val options3 =
            HighlightOptions.Builder().setOnHighlightDrewListener { canvas, rectF ->
                drawBg(
                    canvas,
                    rectF,
                    r.toFloat(),
                    highLightPaint
                )
            }.setRelativeGuide(
                RelativeGuide(
                    R.layout.fig_gaming_setting_guide_dialog_3,
                    Gravity.BOTTOM,
                    padding
                )
            ).build()
        val builder = NewbieGuide.with(fragment).apply {
            setLabel("gaming_setting_guidance1")
            addGuidePage(
                GuidePage.newInstance().apply {
                    setLayoutRes(R.layout.fig_guide_background_layout, 0)
                    addHighLightWithOptions(
                        RectF(
                            ViewUtils.getLocationInView(contentView, addView)
                        ), HighLight.Shape.ROUND_RECTANGLE,
                        r,
                        options1
                    )
                    // Touching outside does nothing, so the confirm button is the only way past
                    // this page.
                    setEverywhereCancelable(false)
                    setOnLayoutInflatedListener { v, controller1 ->
                        tipsBgs.add(v)
                        controller = controller1
                    }
                }
            )
            // Finds the confirm button in the parent of the first inflated page layout and wires
            // it to start the second guide.
            setOnPageChangedListener {
                val parent = tipsBgs[0].parent
                if (parent is View) {
                    parent.findViewById<View>(R.id.tv_fig_game_guide_1_confirm).setOnClickListener {
                        // The first guide is removed before the second one is built.
                        controller?.remove()
                        // Scroll down so the mode views are visible for the second guide
                        val height =
                            controlRv.height - FigLifecycleManager.mContext.resources.getDimensionPixelSize(
                                R.dimen.dp40
                            )
                        // For example, a controlRv height of 600 px and a dp40 of 120 px scroll
                        // the panel to y = 480. The same height is used to scroll back later.
                        scrollView.scrollTo(0, height)
                        // Clearing the list makes tipsBgs indices match the second guide's page
                        // indices: 0 for touch mode and 1 for point mode.
                        tipsBgs.clear()
                        val builder1 = NewbieGuide.with(fragment).apply {
                            setLabel("gaming_setting_guidance2")
                            addGuidePage(
                                GuidePage.newInstance().apply {
                                    setLayoutRes(R.layout.fig_guide_background_layout, 0)
                                    addHighLightWithOptions(
                                        RectF(
                                            ViewUtils.getLocationInView(contentView, touchModeView)
                                        ), HighLight.Shape.ROUND_RECTANGLE,
                                        r,
                                        options2
                                    )
                                    setEverywhereCancelable(false)
                                    setOnLayoutInflatedListener { v, controller1 ->
                                        tipsBgs.add(v)
                                        controller = controller1
                                    }
                                }
                            )
                            addGuidePage(
                                GuidePage.newInstance().apply {
                                    setLayoutRes(R.layout.fig_guide_background_layout, 0)
                                    addHighLightWithOptions(
                                        RectF(
                                            ViewUtils.getLocationInView(contentView, pointModeView)
                                        ),
                                        HighLight.Shape.ROUND_RECTANGLE,
                                        r,
                                        options3
                                    )
                                    setEverywhereCancelable(false)
                                    // Unlike the first page, this page does not store controller1,
                                    // so its confirm handler uses the controller saved by the
                                    // first page of this guide.
                                    setOnLayoutInflatedListener { v, controller1 ->
                                        tipsBgs.add(v)
                                    }
                                }

                            )
                            // For each shown page, walks up from its inflated layout to the
                            // enclosing GuideLayout and wires the confirm button found in that
                            // layout's parent. On page 0 the button opens page 1; on page 1 it
                            // removes the guide.
                            setOnPageChangedListener { pageIndex ->
                                var bgView = tipsBgs[pageIndex]
                                // Copied into a local when the page changes, so the click handler
                                // uses this value even if controller is reassigned later.
                                val pageController = controller!!
                                // Find the guide layout hosting this page's background
                                while (bgView !is GuideLayout) {
                                    bgView = bgView.parent as View
                                }
                                val parent1 = bgView.parent
                                if (parent1 is View) {
                                    parent1.findViewById<View>(R.id.tv_fig_game_guide_1_confirm)
                                        .setOnClickListener {
                                            if (pageIndex <= 0) {
                                                pageController.showPage(pageIndex + 1)
                                            } else {
                                                pageController.remove()
                                            }
                                        }
                                }
                            }
                            setOnGuideChangedListener(object : OnGuideChangedListener {
                                override fun onShowed(controller: Controller?) {
                                }

                                override fun onRemoved(controller: Controller?) {
                                    // ScrollView clamps the target into its scroll range, so this
                                    // negative offset returns the panel to the top.
                                    scrollView.scrollTo(0, -height)
                                }
                            })
                            // The second guide is shown regardless of any earlier showings. It is
                            // reached only through the first guide's confirm button.
                            alwaysShow(true)
                        }
                        builder1.show()
                    }
                }
            }
            // Limits the first guide's label to a single showing.
            setShowCounts(1)
        }
        builder.show()
    }

}
