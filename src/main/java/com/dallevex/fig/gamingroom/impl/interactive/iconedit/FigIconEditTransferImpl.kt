/*
 * Opens the icon edit popup beside a control's view and dismisses it on hide. When the popup
 * closes by any means, FigConfigTransfer.onIconEditShow is called with a null control.
 */
package com.dallevex.fig.gamingroom.impl.interactive.iconedit

import android.view.View
import com.duowan.HUYA.CGClientGameControl
import com.dallevex.fig.gamingroom.impl.interactive.FigConfigTransfer

/**
 * 图标编辑相关的接口
 */
class FigIconEditTransferImpl : FigConfigTransfer.FigIconEditTransfer {

    var mPopupWindow: FigIconEditPopupWindow? = null

    override fun hide() {
        mPopupWindow?.dismiss()
        mPopupWindow = null
    }

    override fun show(
        parent: View?,
        control: CGClientGameControl,
        controlTag: Long
    ) {
        if (parent != null) {
            mPopupWindow = FigIconEditPopupWindow(parent.context, control, controlTag)
            mPopupWindow?.setOnDismissListener {
                FigConfigTransfer.onIconEditShow(parent, null, controlTag)
            }
            // A control centred in the right half of the screen gets its popup on the left, and a
            // control in the left half gets it on the right.
            if (control.fCenterXPercent > 0.5f) {
                mPopupWindow?.showLeft(parent)
            } else {
                mPopupWindow?.showRight(parent)
            }
        }
    }

}
