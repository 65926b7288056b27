/*
 * Show and hide pairs, one for each sign-task panel. The chain tasks call the matching pair from
 * showTaskUI and hideTaskUI.
 */
package com.dallevex.fig.signtask.api

interface ISignTaskUI {

    fun showSignPanel()

    fun hideSignPanel()

    fun showLotteryPanel()

    fun hideLotteryPanel()

    fun showQueueSpeedPanel()

    fun hideQueueSpeedPanel()

    fun showPresentationPanel()

    fun hidePresentationPanel()

    fun showNewcomerBufferPanel()

    fun hideNewcomerBufferPanel()

    fun showDailyLoginPanel()

    fun hideDailyLoginPanel()

}
