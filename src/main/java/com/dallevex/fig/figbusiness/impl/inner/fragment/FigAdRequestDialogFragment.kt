/*
 * A dialog shown while ads for one slot code are requested, which then opens the business activity
 * with a random ad once it closes. onStart reads the slot code, binds to the module's ad map,
 * starts the request and schedules a five-second timeout. The dialog closes when the map gets a
 * non-empty list for the slot, on back press, or at the timeout. Every dismissal runs onDismissed,
 * which navigates or shows a toast. onStop unbinds what onStart bound.
 */
package com.dallevex.fig.figbusiness.impl.inner.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import com.duowan.HUYA.AdInfo
import com.duowan.ark.bind.ViewBinder
import com.duowan.biz.util.ToastUtil
import com.dallevex.fig.figbusiness.api.IFigBusinessComponent
import com.dallevex.fig.figbusiness.impl.R
import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomDialogFragment
import com.dallevex.fig.gamingroom.lifecycle.FigLifecycleManager
import com.dallevex.fig.gamingroom.log.FigLogManager
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.raldavex.collections.ListEx
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList

class FigAdRequestDialogFragment : FigGamingRoomDialogFragment() {
    var slotCode: String? = null
    /**
     * When slotCode is null, the safe call skips getRandomAdInfo, so the !! is never evaluated. A
     * null slot code or no random ad leads to the toast instead of navigation.
     */
    private fun onDismissed() {
        slotCode?.let {
            ServiceCenter.getService(IFigBusinessComponent::class.java).getModule()
        }?.getRandomAdInfo(slotCode!!)?.let {
            slotCode?.let { it1 ->
                ServiceCenter.getService(IFigBusinessComponent::class.java).getUI().gotoBusinessActivity(it, it1)
            }
        } ?: kotlin.run {
            ToastUtil.showShortToast("目前暂无视频内容，请稍晚再来！")
        }
    }

    override fun getLayout(): Int {
        return R.layout.fig_ad_loading
    }

    /**
     * Backing out also dismisses the dialog, so onDismissed still opens an ad if one is already
     * available.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Sends the dialog's own dismiss events through this fragment's onDismiss, so
            // onDismissed runs however the dialog closes.
            setOnDismissListener {
                this@FigAdRequestDialogFragment.onDismiss(it)
            }
        }

        // The slot code must be read before binding and requesting, because bindView and the
        // request both depend on it.
        slotCode = arguments?.getString("ad_slot_code")

        ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().bindAdUrls(this, object :
            ViewBinder<FigAdRequestDialogFragment, HashMap<String, CopyOnWriteArrayList<AdInfo>>>() {

            override fun bindView(
                view: FigAdRequestDialogFragment?,
                adMap: HashMap<String, CopyOnWriteArrayList<AdInfo>>
            ): Boolean {
                // A non-empty list for this slot closes the dialog, and onDismissed then picks a
                // random ad from the module.
                val adList = adMap[slotCode]
                if (!ListEx.isNullOrEmpty(adList)) {
                    dialog?.run {
                        if (isShowing) {
                            dismissAllowingStateLoss()
                        }
                    }
                }
                return true
            }
        })

        // No request is made when the arguments carry no slot code. In that case the dialog waits
        // for the timeout or a back press and then shows the toast.
        slotCode?.let {
            ServiceCenter.getService(IFigBusinessComponent::class.java).getModule()
                .requestBusinessAd(it)
        }

        // Close the dialog after five seconds if it is still showing
        FigLifecycleManager.runOnMainThread({
            dialog?.run {
                if (isShowing) {
                    FigLogManager.info("FigAdRequestDialogFragment", "dismiss dialog")
                    dismissAllowingStateLoss()
                }
            }
        }, 5000L)
    }

    /**
     * Pairs with bindAdUrls in onStart, so the binder is not called while the fragment is stopped.
     */
    override fun onStop() {
        super.onStop()
        ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().unBindAdUrls(this)
    }

}
