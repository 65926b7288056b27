/*
 * Remembers voted games as game id to module id, in insertion order, until clearVotedGame empties
 * it.
 */
package com.dallevex.fig.home.game.module

import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog

/**
 * 预约投票辅助类
 */
object FigPreReleaseGameVoteHelper {
    // 此处保存已投票的游戏，gameId -> moduleId
    private val mVotedGameSet = linkedMapOf<String, Int>()

    /**
     * 添加投票游戏GID
     *
     * @param gameId 需要被预约的游戏
     */
    fun addVotedGame(moduleId: Int, gameId: String) {
        KLog.info("FigPreReleaseGameVoteHelper", "addVotedGame gameId=$gameId")
        // Voting for the same gameId again replaces its moduleId but keeps its first position.
        mVotedGameSet[gameId] = moduleId
    }

    fun getModuleId(): Int {
        // Picks one of two fixed ids by whether the app runs in a test environment.
        return if (ArkValue.isTestEnv()) 97 else 139
    }

    /**
     * 获取已投票的游戏
     */
    fun getVotedGame(): Map<String, Int> {
        // Returns the live map itself, so later adds and clears show through to holders.
        return this.mVotedGameSet
    }

    /**
     * 清空
     */
    fun clearVotedGame() {
        KLog.info("FigPreReleaseGameVoteHelper", "clearVotedGame")
        mVotedGameSet.clear()
    }
}
