/*
 * Drops game library entries already delivered across successive responses, and holds a pinned top
 * game for bound views. startDuplication edits a response's vInfo list in place: any entry already
 * in the shared seen-set is removed, and every other entry is added to it. The set keeps growing
 * until resetDuplication clears it, so that call belongs before the first response of a fresh
 * load, or entries from the earlier load would be removed. The pinned game is a separate
 * observable value that setFirstCloudGame pushes to views attached through bindFirstCloudGame.
 */
package com.dallevex.fig.home.game.module

import com.duowan.HUYA.CloudGameClassifiedGameLibInfo
import com.duowan.HUYA.GetCloudGameClassifiedGameLibInfoRsp
import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.BindUtil
import com.raldavex.collections.ListEx
import com.raldavex.collections.SetEx

/**
 * 游戏库去重辅助类
 *
 */
object FigGameLibraryDuplication {
    const val TAG = "FigGameLibraryDuplication"
    /**
     * Shared by every caller of this object; matches rely on the entry type's own equality.
     */
    private val mDataSet = hashSetOf<CloudGameClassifiedGameLibInfo>()
    private val mFirstCloudGame = DependencyProperty<CloudGameClassifiedGameLibInfo>(null)

    /**
     * 绑定游戏库的置顶游戏信息
     *
     * @param bindView 需要绑定此数据的对象
     * @param viewBinder 当数据传递回来时的绑定回调
     */
    fun <V> bindFirstCloudGame(bindView: V, viewBinder: ViewBinder<V, CloudGameClassifiedGameLibInfo>) {
        BindUtil.bind(bindView, mFirstCloudGame, viewBinder)
    }

    fun resetDuplication() {
        SetEx.clear(mDataSet)
        KLog.debug(TAG, "清空去重数据")
    }

    /**
     * 设置游戏库的置顶游戏
     * 设置回来进行更新数据到UI上
     *
     * @param cloudGameData 置顶娱乐云游戏
     */
    fun setFirstCloudGame(cloudGameData: CloudGameClassifiedGameLibInfo?) {
        mFirstCloudGame.set(cloudGameData)
    }

    fun startDuplication(dataInfo: GetCloudGameClassifiedGameLibInfoRsp?) {
        if (dataInfo == null) {
            return
        }
        dataInfo.vInfo?.let { vInfo ->
            val iterator = ListEx.iterator(vInfo)
            // Example: after [A, B] then [B, C], the second list becomes [C]; repeats inside one
            // list, such as [A, A], also collapse to [A].
            while (iterator.hasNext()) {
                val info = iterator.next()
                // 进行去重
                if (SetEx.contains(mDataSet, info, false)) {
                    // 已经包含此数据， 进行移除此数据
                    iterator.remove()
                    KLog.debug(TAG, "游戏库去重 $info")
                } else {
                    // 添加数据
                    SetEx.add(mDataSet, info)
                }
            }
        }

    }

    /**
     * 解绑游戏库的置顶游戏数据
     */
    fun <V> unbindFirstCloudGame(bindView: V) {
        BindUtil.unbind(bindView, mFirstCloudGame)
    }
}
