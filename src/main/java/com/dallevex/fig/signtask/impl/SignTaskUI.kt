/*
 * Queues panel requests by fragment class and shows one panel at a time. Each show method adds its
 * class to mDelayPanelList unless it is already there, and each hide method removes it and closes
 * that fragment; both then call executeFragment. executeFragment displays a panel only when the
 * list holds exactly one class, so a panel requested while another is listed waits until the
 * others are removed. The daily-login methods only log and leave the list untouched.
 */
package com.dallevex.fig.signtask.impl

import com.duowan.ark.util.KLog
import com.dallevex.fig.signtask.abstask.TaskChain
import com.dallevex.fig.signtask.api.ISignTaskUI
import com.dallevex.fig.signtask.ui.FigDailyFragment
import com.dallevex.fig.signtask.ui.FigLotteryFragment
import com.dallevex.fig.signtask.ui.FigNewcomerBufferFragment
import com.dallevex.fig.signtask.ui.FigPresentationFragment
import com.dallevex.fig.signtask.ui.FigQueueSpeedFragment
import com.raldavex.collections.ListEx

class SignTaskUI : ISignTaskUI {

    private val TAG = "SignTaskUI"

    /**
     * Holds pending and showing panels as fragment Class objects in request order; index 0 is the
     * one executeFragment shows once it is the only entry.
     */
    private var mDelayPanelList: MutableList<Any> = ArrayList()


    override fun hideDailyLoginPanel() {
        KLog.info(TAG, "hideDailyLoginPanel")
    }

    override fun showDailyLoginPanel() {
        KLog.info(TAG, "showDailyLoginPanel")
    }

    /**
     *显示抽奖动画
     */
    override fun showLotteryPanel() {
        // The contains check keeps each class in the list at most once, so a repeated show request
        // returns early and neither reorders the queue nor shows the panel twice.
        if (ListEx.contains(mDelayPanelList, FigLotteryFragment::class.java)) return
        KLog.info(TAG, "显示抽奖动画")
        ListEx.add(mDelayPanelList, FigLotteryFragment::class.java)
        executeFragment()
    }

    /**
     * 隐藏抽奖动画
     */
    override fun hideLotteryPanel() {
        KLog.info(TAG, "隐藏抽奖动画")
        // The fragment's hide call runs whether or not its class was listed, and executeFragment
        // runs afterwards in every case.
        ListEx.remove(mDelayPanelList, FigLotteryFragment::class.java)
        FigLotteryFragment.hideFigLotteryFragment()
        executeFragment()
    }

    /**
     * 显示新人buffer面板
     */
    override fun showNewcomerBufferPanel() {
        if (ListEx.contains(mDelayPanelList, FigNewcomerBufferFragment::class.java)) return
        KLog.info(TAG, "显示新人buffer面板")
        ListEx.add(mDelayPanelList, FigNewcomerBufferFragment::class.java)
        executeFragment()
    }

    /**
     * 隐藏新人buffer面板
     */
    override fun hideNewcomerBufferPanel() {
        KLog.info(TAG, "隐藏新人buffer面板")
        ListEx.remove(mDelayPanelList, FigNewcomerBufferFragment::class.java)
        FigNewcomerBufferFragment.hideNewcomerBufferFragment()
        executeFragment()
    }

    /**
     * 显示排队加速面板
     */
    override fun showQueueSpeedPanel() {
        if (ListEx.contains(mDelayPanelList, FigQueueSpeedFragment::class.java)) return
        KLog.info(TAG, "显示排队加速面板")
        ListEx.add(mDelayPanelList, FigQueueSpeedFragment::class.java)
        executeFragment()
    }

    /**
     * 隐藏排队加速面板
     */
    override fun hideQueueSpeedPanel() {
        KLog.info(TAG, "隐藏排队加速面板")
        ListEx.remove(mDelayPanelList, FigQueueSpeedFragment::class.java)
        FigQueueSpeedFragment.hideQueueSpeedFragment()
        executeFragment()
    }

    /**
     * 显示送礼120分钟面板
     */
    override fun showPresentationPanel() {
        if (ListEx.contains(mDelayPanelList, FigPresentationFragment::class.java)) return
        KLog.info(TAG, "显示赠送120分钟面板")
        ListEx.add(mDelayPanelList, FigPresentationFragment::class.java)
        executeFragment()
    }

    /**
     * 隐藏送礼120分钟面板
     */
    override fun hidePresentationPanel() {
        KLog.info(TAG, "隐藏赠送120分钟面板")
        ListEx.remove(mDelayPanelList, FigPresentationFragment::class.java)
        FigPresentationFragment.hidePresentationFragment()
        executeFragment()
    }

    /**
     * 显示签到面板
     */
    override fun showSignPanel() {
        if (ListEx.contains(mDelayPanelList, FigDailyFragment::class.java)) return
        KLog.info(TAG, "显示签到面板")
        ListEx.add(mDelayPanelList, FigDailyFragment::class.java)
        executeFragment()
    }

    /**
     * 隐藏签到面板
     */
    override fun hideSignPanel() {
        KLog.info(TAG, "隐藏签到面板")
        ListEx.remove(mDelayPanelList, FigDailyFragment::class.java)
        FigDailyFragment.hideFigDailyFragment()
        executeFragment()
    }

    /**
     * 执行
     */
    private fun executeFragment() {
        // A panel is shown only when exactly one class remains. Example: showSignPanel gives
        // [Daily], size 1, so the sign panel opens; showLotteryPanel then gives [Daily, Lottery],
        // size 2, so nothing happens; hideSignPanel leaves [Lottery], size 1, and the lottery
        // panel opens. With an empty list, or with two or more entries, nothing is shown.
        if (mDelayPanelList.size != 1) return
        val lastFragmentClz = ListEx.get(mDelayPanelList, 0, null)

        // The class at index 0 is matched against the five fragment classes; at most one branch
        // can match, and a class not listed here shows nothing.
        if (lastFragmentClz == FigDailyFragment::class.java) {
            // Each branch shows its panel in TaskChain.getResumeActivity(), so the panel opens in
            // whatever activity that field holds at this moment.
            FigDailyFragment.showFigDailyFragment(TaskChain.getResumeActivity())
        }
        if (lastFragmentClz == FigPresentationFragment::class.java) {
            FigPresentationFragment.showPresentationFragment(TaskChain.getResumeActivity())
        }
        if (lastFragmentClz == FigQueueSpeedFragment::class.java) {
            FigQueueSpeedFragment.showQueueSpeedFragment(TaskChain.getResumeActivity())
        }
        if (lastFragmentClz == FigNewcomerBufferFragment::class.java) {
            FigNewcomerBufferFragment.showNewcomerBufferFragment(TaskChain.getResumeActivity())
        }
        if (lastFragmentClz == FigLotteryFragment::class.java) {
            FigLotteryFragment.showFigLotteryFragment(TaskChain.getResumeActivity())
        }
    }
}
