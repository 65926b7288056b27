/*
 * Receives the result of a vote request and decides whether the presenter must roll back the vote
 * state. A vote response is handed to a VoteRunnable on the main thread. An error is parsed, and
 * its server message is toasted when the error carries a vote response.
 */
package com.dallevex.fig.home.game.presenter

import com.duowan.HUYA.VoteForCloudGameVoteModuleRsp
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.dallevex.fig.callback.FigGameListCallback
import com.dallevex.fig.callback.FigGameListData

class VoteCallback(val presenter: FigPreReleaseGamePresenter, val record: Boolean, val moduleId: Int, val gameId: String, val score: Int) : FigGameListCallback {

    override fun onDataArrived(data: FigGameListData) {
        // Any outcome other than a vote response restores the vote state
        var needReset = true
        data.data?.let {
            val rsp = it
            // A non-null payload of any other type falls through and triggers the reset.
            if (rsp is VoteForCloudGameVoteModuleRsp) {
                needReset = false
                BaseApp.runOnMainThread(VoteRunnable(rsp, this))
            }
        } ?: kotlin.run {
            presenter.parseError(data.error)?.let {
                it.response?.let {
                    if (it is VoteForCloudGameVoteModuleRsp) {
                        ToastUtil.showSilentToast(it.sMessage)
                    }
                }
            }
        }
        if (needReset) {
            presenter.onVoteError(moduleId, gameId)
        }
    }
}
