/*
 * Applies a successful vote on the main thread, taking its inputs from the callback's fields.
 */
package com.dallevex.fig.home.game.presenter

import com.duowan.HUYA.VoteForCloudGameVoteModuleRsp
import com.duowan.taf.jce.JceStruct
import com.dallevex.fig.home.game.module.FigPreReleaseGameVoteHelper

internal class VoteRunnable(private val struct: JceStruct, private val record: VoteCallback) : Runnable {

    override fun run() {
        // Only callbacks built with record set to true store the game as voted for its module.
        if (record.record) {
            FigPreReleaseGameVoteHelper.addVotedGame(record.moduleId, record.gameId)
        }
        // The successful vote adds one to the shown score
        record.presenter.updateVote(record.moduleId, record.gameId, record.score + 1, (struct as VoteForCloudGameVoteModuleRsp).iRemainCount)
    }
}
