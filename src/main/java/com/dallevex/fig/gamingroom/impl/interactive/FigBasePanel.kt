/*
 * Base frame layout for gaming room panels that implements show, hide and the visibility check
 * through the view's own visibility, and supplies default sizes that subclasses can override. Any
 * configuration change hides every panel through FigConfigTransfer.
 */
package com.dallevex.fig.gamingroom.impl.interactive

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager

open class FigBasePanel : FrameLayout, FigConfigTransfer.FigConfigPanelTransfer {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Uses the system display density and truncates the result, so 10.0 dp at density 2.75 gives
     * 27 px.
     */
    internal fun dp2px(dp: Double): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    override fun isVisible() = visibility == View.VISIBLE

    override fun hide() {
        visibility = GONE
    }

    override fun show() {
        visibility = VISIBLE
    }

    /**
     * Fills the parent by default; the method is open so a subclass can return a fixed width.
     */
    open fun getHorizontalChildWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    open fun getVerticalChildHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    /**
     * Reads the dimension through the lifecycle manager's context, so that context must be set
     * before a panel calls this.
     */
    open fun setVerticalParentHeight(): Int {
        // 竖屏底部面板默认高度
        return FigLifecycleManager.mContext.resources.getDimensionPixelSize(R.dimen.dp350)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        //配置改变时，隐藏所有panel
        FigConfigTransfer.hideAllPanel()
    }

    override fun setClickEnable(enable: Boolean) {
        super.setClickEnable(enable)
    }
}
