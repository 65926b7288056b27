/*
 * Runs the reward-ad flow. It picks a cached ad for a slot code and routes to the ad screen, or it
 * shows a loading dialog when no ad is available. It then registers a close callback that chooses
 * which alert to show after playback. Two entry flows, gotoBusinessActivity() and
 * gotoQueueQuickenActivity(), each start playback through gotoBusinessActivity(slotCode) and
 * install an IFigAdCallback on the business module. The callback branches on whether the ad was
 * watched to the end, on the module's request-success flag, and on remaining ad count or queue
 * time. State lives in the business module, the sign-task module and the FigGamingRoomQueue
 * counters, not in this class.
 */
package com.dallevex.fig.figbusiness.impl

import android.content.DialogInterface
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.AdInfo
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.dallevex.fig.figbusiness.api.IFigAdCallback
import com.dallevex.fig.figbusiness.api.IFigBusinessComponent
import com.dallevex.fig.figbusiness.api.IFigBusinessUI
import com.dallevex.fig.figbusiness.impl.inner.activity.FigAdActivity
import com.dallevex.fig.figbusiness.impl.inner.fragment.FigAdRequestDialogFragment
import com.dallevex.fig.figbusiness.impl.inner.report.FigAdReport
import com.dallevex.fig.gamingroom.alert.FigKiwiAlert
import com.dallevex.fig.gamingroom.impl.queue.FigGamingRoomQueue
import com.dallevex.fig.signtask.api.ISignTaskComponent
import com.dallevex.fig.video.FigListPlayerHelper
import com.dallevex.oak.componentkit.service.ServiceCenter
import com.draviria.krouter.KRouter

class FigBusinessUI : IFigBusinessUI {

    /**
     * Reuses any dialog already attached under the "fig_ad_loading" tag, so repeated calls don't
     * stack dialogs. Its arguments are replaced with the new slot code either way, and show is
     * skipped when the fragment is already added.
     */
    private fun showLoading(slotCode: String) {
        val activity = BaseApp.gStack.getTopActivity()
        // A dialog fragment needs a FragmentActivity's fragment manager. When the top activity is
        // not one, or is finishing, nothing is shown at all.
        if (activity is FragmentActivity && !activity.isFinishing) {
            val fm = activity.supportFragmentManager
            var fragment = fm.findFragmentByTag("fig_ad_loading") as FigAdRequestDialogFragment?
            if (fragment == null) {
                fragment = FigAdRequestDialogFragment()
            }
            val bundle = Bundle()
            bundle.putString("ad_slot_code", slotCode)
            fragment.arguments = bundle
            if (!fragment.isAdded) {
                fragment.show(fm, "fig_ad_loading")
            }
        }
    }

    override fun gotoBusinessActivity() {
        // Refuses with a toast when the sign-task module reports no ad count left, so neither
        // navigation nor a close callback is set up.
        if (!ServiceCenter.getService(ISignTaskComponent::class.java).module.hasAdCount()) {
            ToastUtil.showResToast(R.string.fig_ad_watch_null)
            return
        }
        gotoBusinessActivity("2021yowajlsp")
        // The callback is registered only after the ad request for this slot has been issued. The
        // "continue" button re-enters this method, which registers a callback again for the next
        // ad.
        ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().onClose(object : IFigAdCallback {
            override fun onClose(adInfo: AdInfo?, isWatchFinish: Boolean, slotCode: String) {
                // Decision tree: a finished watch with a successful request, more ads and ad count
                // left offers another ad. A finished watch with a successful request but no
                // further ad or no count shows an info dialog. A finished watch with a failed
                // request shows a failure dialog. An unfinished watch asks whether to give up.
                if (isWatchFinish) {
                    if (ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().getRequestSuccess()) {
                        // Both checks must pass to offer another ad. For example, ads remaining
                        // with zero count falls to the else branch.
                        if (ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().hasMoreAdInfo(slotCode)
                                && ServiceCenter.getService(ISignTaskComponent::class.java).module.hasAdCount()) {
                            val build = FigKiwiAlert.Builder(BaseApp.gStack.getTopActivity())
                            build.setTitle(BaseApp.gContext.getString(R.string.fig_ad_watch_task_success))
                            build.setMessage(
                                    BaseApp.gContext.getString(
                                            R.string.fig_ad_watch_task_success_get_time,
                                            ServiceCenter.getService(ISignTaskComponent::class.java).module.getAdAwardDisplay()
                                    ))
                            build.setCancelable(false)
                            build.setPositive(BaseApp.gContext.getString(R.string.fig_ad_watch_continue))
                            build.setNegative(
                                    BaseApp.gContext.getString(R.string.fig_ad_watch_late))
                            // The flag is cleared before branching, so a later onClose sees false
                            // until the module sets it again. Positive restarts the whole flow by
                            // recursion, including the count check. Negative closes the ad screen
                            // only if it is the top activity.
                            build.setClickListener { p0, p1 ->
                                ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().setRequestSuccess(false)
                                if (p1 == DialogInterface.BUTTON_POSITIVE) {
                                    gotoBusinessActivity()
                                    // The "1" flag passed to the reports is the value this slot
                                    // uses throughout the class.
                                    adInfo?.id?.let { FigAdReport.reportAdvertPlay2(it, "1") }
                                } else {
                                    val activity = BaseApp.gStack.getTopActivity()
                                    if (activity != null && activity is FigAdActivity) {
                                        activity.finish()
                                    }
                                    adInfo?.id?.let { FigAdReport.reportAdvertQuit2(it, "1") }
                                }
                            }
                            build.show()
                        } else {
                            // Reached when the request succeeded but either no more ads exist or
                            // the count is used up. For example, hasMoreAdInfo true with
                            // hasAdCount false means the count ran out, so the time-over message
                            // is shown. If no ads are left, the no-resource message is shown.
                            if (ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().hasMoreAdInfo(slotCode)) {
                                watchFail(
                                        R.string.fig_ad_watch_task_success,
                                        R.string.fig_ad_watch_time_over,
                                        R.string.fig_ad_watch_ok)
                            } else {
                                watchFail(
                                        R.string.fig_ad_watch_task_success,
                                        R.string.fig_ad_watch_null_resource,
                                        R.string.fig_ad_watch_ok)
                            }
                        }
                    } else {
                        // A finished watch whose request did not succeed grants nothing, so only a
                        // retry hint is shown.
                        watchFail(
                                R.string.fig_ad_watch_task_fail,
                                R.string.fig_ad_watch_fail_try,
                                R.string.fig_ad_watch_confirm)
                    }
                } else {
                    // An unfinished watch uses the default give-up label and the default continue
                    // label.
                    watchUnFinish(
                            adInfo,
                            slotCode,
                            R.string.fig_ad_watch_all_can_get_award
                    )
                }
            }

        })
    }

    /**
     * Unlike the sign-task flow, there is no count precheck here. Whether another ad is offered
     * depends on FigGamingRoomQueue.mRemainAdvTime after the ad closes.
     */
    override fun gotoQueueQuickenActivity() {
        gotoBusinessActivity("2022yowapdjlsp")
        ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().onClose(object : IFigAdCallback {
            override fun onClose(adInfo: AdInfo?, isWatchFinish: Boolean, slotCode: String) {
                if (isWatchFinish) {
                    if (ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().getRequestSuccess()) {
                        // The value is read once, so the check and the message agree. For example,
                        // 2 shows the continue dialog with 2 formatted into the message, while 0
                        // or less goes to the string-based watchFail.
                        val rankTime = FigGamingRoomQueue.mRemainAdvTime.get()
                        if (rankTime > 0) {
                            val build = FigKiwiAlert.Builder(BaseApp.gStack.getTopActivity())
                            // The title formats the current mQueueRank value into the queue rank
                            // message.
                            build.setTitle(
                                    BaseApp.gContext.getString(
                                            R.string.fig_ad_watch_success_queue_rank_add,
                                            FigGamingRoomQueue.mQueueRank.get()
                                    ))
                            build.setMessage(BaseApp.gContext.getString(R.string.fig_ad_watch_free_queue_rank_add, rankTime))
                            build.setCancelable(false)
                            build.setPositive(BaseApp.gContext.getString(R.string.fig_ad_watch_continue))
                            build.setNegative(BaseApp.gContext.getString(R.string.fig_ad_watch_close))
                            build.setClickListener { p0, p1 ->
                                ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().setRequestSuccess(false)
                                if (p1 == DialogInterface.BUTTON_POSITIVE) {
                                    // Restarts the queue flow, issuing a new ad request and
                                    // registering a fresh callback.
                                    gotoQueueQuickenActivity()
                                    adInfo?.id?.let { FigAdReport.reportAdvertPlay2(it, "0") }
                                } else {
                                    val activity = BaseApp.gStack.getTopActivity()
                                    if (activity != null && activity is FigAdActivity) {
                                        activity.finish()
                                    }
                                    adInfo?.id?.let { FigAdReport.reportAdvertQuit2(it, "0") }
                                }
                            }
                            build.show()
                        } else {
                            // Uses the string-based watchFail overload, so confirming also reports
                            // a quit with this slot's flag.
                            watchFail(
                                    adInfo,
                                    slotCode,
                                    BaseApp.gContext.getString(
                                            R.string.fig_ad_watch_success_queue_rank_add,
                                            FigGamingRoomQueue.mQueueRank.get()
                                    ),
                                    BaseApp.gContext.getString(R.string.fig_ad_watch_quick_queue_time_over),
                                    BaseApp.gContext.getString(R.string.fig_ad_watch_know)
                            )
                        }
                    } else {
                        // A failed request on a finished watch shows the queue failure text and a
                        // retry hint, without reporting.
                        watchFail(
                                R.string.fig_ad_watch_queue_fail,
                                R.string.fig_ad_watch_fail_try,
                                R.string.fig_ad_watch_confirm
                        )
                    }
                } else {
                    // This flow passes its own give-up label but keeps the default continue label.
                    watchUnFinish(
                            adInfo,
                            slotCode,
                            R.string.fig_ad_watch_whole_can_quick_queue,
                            R.string.fig_ad_watch_quick_queue_give_up
                    )
                }
            }

        })
    }

    /**
     * Asks the module for a random ad for this slot. A null result falls back to the loading
     * dialog, which receives the slot code as its argument.
     */
    override fun gotoBusinessActivity(slotCode: String) {
        val adInfo =
                ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().getRandomAdInfo(slotCode)
        if (adInfo == null) {
            showLoading(slotCode)
        } else {
            gotoBusinessActivity(adInfo, slotCode)
        }
    }

    /**
     * String-based failure dialog with only a positive button. Confirming clears the request flag,
     * finishes a top FigAdActivity and reports a quit whose flag depends on the slot code. Other
     * slot codes report nothing.
     */
    private fun watchFail(
            adInfo: AdInfo?,
            slotCode: String,
            title: String,
            message: String,
            confirm: String
    ) {
        val build = FigKiwiAlert.Builder(BaseApp.gStack.getTopActivity())
        build.setTitle(title)
        build.setMessage(message)
        build.setCancelable(false)
        build.setPositive(confirm)
        build.setClickListener { p0, p1 ->
            ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().setRequestSuccess(false)
            if (p1 == DialogInterface.BUTTON_POSITIVE) {
                val activity = BaseApp.gStack.getTopActivity()
                if (activity != null && activity is FigAdActivity) {
                    activity.finish()
                }
                // "0" goes with the queue slot and "1" with the other slot, the same mapping the
                // two entry flows pass to FigAdReport.
                if (slotCode == "2022yowapdjlsp") {
                    adInfo?.id?.let { FigAdReport.reportAdvertQuit2(it, "0") }
                } else if (slotCode == "2021yowajlsp") {
                    adInfo?.id?.let { FigAdReport.reportAdvertQuit2(it, "1") }
                }
            }
        }
        build.show()
    }

    /**
     * Resource-id overload with the same close behaviour but no reporting. Every call in this
     * class passes confirm explicitly, so the default is not used here.
     */
    private fun watchFail(title: Int, message: Int, confirm: Int = R.string.fig_ad_watch_confirm) {
        val build = FigKiwiAlert.Builder(BaseApp.gStack.getTopActivity())
        build.setTitle(BaseApp.gContext.getString(title))
        build.setMessage(BaseApp.gContext.getString(message))
        build.setCancelable(false)
        build.setPositive(BaseApp.gContext.getString(confirm))
        build.setClickListener { p0, p1 ->
            ServiceCenter.getService(IFigBusinessComponent::class.java).getModule().setRequestSuccess(false)
            if (p1 == DialogInterface.BUTTON_POSITIVE) {
                val activity = BaseApp.gStack.getTopActivity()
                if (activity != null && activity is FigAdActivity) {
                    activity.finish()
                }
            }
        }
        build.show()
    }

    /**
     * Asks whether to keep watching. Continue resumes playback and reports a play event. Any other
     * button stops playback, closes the ad screen and reports a quit. Unlike the other dialogs,
     * this one leaves the request-success flag untouched.
     */
    private fun watchUnFinish(adInfo: AdInfo?,
                              slotCode: String,
                              message: Int,
                              negativeString: Int = R.string.fig_ad_watch_give_up,
                              positiveString: Int = R.string.fig_ad_watch_continue
    ) {
        // Pausing first keeps the ad from playing behind the dialog. The click handler later
        // either resumes or stops it.
        FigListPlayerHelper.pausePlay()
        val build = FigKiwiAlert.Builder(BaseApp.gStack.getTopActivity())
        build.setMessage(BaseApp.gContext.getString(message))
        build.setCancelable(false)
        build.setPositive(BaseApp.gContext.getString(positiveString))
        build.setNegative(BaseApp.gContext.getString(negativeString))
        build.setClickListener { p0, p1 ->
            if (p1 == DialogInterface.BUTTON_POSITIVE) {
                FigListPlayerHelper.resumePlay()
                if (slotCode == "2022yowapdjlsp") {
                    adInfo?.id?.let { FigAdReport.reportAdvertPlay(it, "0") }
                } else if (slotCode == "2021yowajlsp") {
                    adInfo?.id?.let { FigAdReport.reportAdvertPlay(it, "1") }
                }
            } else {
                // Playback is stopped before the activity is finished, so the player is not left
                // running when the screen closes.
                FigListPlayerHelper.stopPlay(false)
                val activity = BaseApp.gStack.getTopActivity()
                if (activity != null && activity is FigAdActivity) {
                    activity.finish()
                }
                if (slotCode == "2022yowapdjlsp") {
                    adInfo?.id?.let { FigAdReport.reportAdvertQuit(it, "0") }
                } else if (slotCode == "2021yowajlsp") {
                    adInfo?.id?.let { FigAdReport.reportAdvertQuit(it, "1") }
                }
            }
        }
        build.show()
    }

    /**
     * Routes to "advideo/ad" with the ad as a parcelable under "ad_info" and the slot under
     * "ad_slot_code". It navigates from whatever activity is currently on top.
     */
    override fun gotoBusinessActivity(adInfo: AdInfo, slotCode: String) {
        val kRBuilder = KRouter.build("advideo/ad")
        kRBuilder.putParcelable("ad_info", adInfo)
        kRBuilder.putString("ad_slot_code", slotCode)
        kRBuilder.navigate(BaseApp.gStack.getTopActivity())
    }

}
