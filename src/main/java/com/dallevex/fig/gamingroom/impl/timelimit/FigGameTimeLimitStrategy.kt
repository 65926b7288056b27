/*
 * Supplies the toast strategy for time-limit notices: a fixed layout id, plus a fill step that
 * copies the info's text into the layout's content TextView.
 */
package com.dallevex.fig.gamingroom.impl.timelimit

import android.view.View
import android.widget.TextView

import com.dallevex.fig.gamingroom.impl.R
import com.dallevex.fig.gamingroom.impl.utils.IShowToastStrategy
import com.dallevex.fig.gamingroom.impl.utils.ToastInfo
import com.dallevex.fig.gamingroom.log.FigLogManager

class FigGameTimeLimitStrategy : IShowToastStrategy.BaseStrategy<ToastInfo>() {

    val TAG: String = FigGameTimeLimitStrategy::class.java.simpleName

    override fun getLayoutId(): Int {
        return R.layout.fig_game_time_limit
    }

    override fun fillView(view: View?, info: ToastInfo?) {
        // A null view or info is logged as an error and the view is left unfilled.
        if (view == null || info == null) {
            FigLogManager.error(TAG, "[fillView] view=%s, info=%s", view, info)
            return
        }
        (view.findViewById<View>(R.id.fig_toast_content) as TextView).text = info.text
    }
}
