/*
 * Implements the comment header's filter listener; its onClick takes no action.
 */
package com.dallevex.fig.gamedetail

import android.view.View
import com.dallevex.fig.gamedetail.component.FigGameDetailCommentHeaderComponent

class FigGameDetailFilterClickListener: FigGameDetailCommentHeaderComponent.IFigGameDetailFilterListener {
    override fun onClick(view: View) {
    }
}
