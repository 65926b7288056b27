/*
 * Keeps one FigLibraryEpxTabs view, built with the application context, and an optional presenter,
 * all shared through a singleton. The update calls forward to that view with the presenter passed
 * to them, not the attached one. The tab count comes only from the attached presenter. The nested
 * wrapper pairs a label category with an exclusive or coexisting LabelType.
 */
package com.dallevex.fig.home.librarypro.epx

import android.view.View
import com.duowan.HUYA.CloudGameClassifiedGameLibLabelInfo
import com.duowan.ark.app.BaseApp
import com.dallevex.fig.home.librarypro.presenter.IGameStorePresenterEpx

/*
    -------------- 游戏顶部的tab类 --------------
 */

object FigLibraryTabsHelper { // 单例对象
    // 拿到tabView的一个view对象
    private var mTabsView: FigLibraryEpxTabs = FigLibraryEpxTabs(BaseApp.gContext)
    /**
     * Read only by getTabsCount; it is set through attachPresenter and may be null.
     */
    private var mPresenter: IGameStorePresenterEpx? = null

    fun attachPresenter(gameStorePresenterEpx: IGameStorePresenterEpx?) {
        mPresenter = gameStorePresenterEpx
    }

    fun getTabsCount(): Int {
        // Returns 0 before any presenter is attached or after attachPresenter(null).
        return mPresenter?.getTagNums() ?: 0
    }

    // 对外拿到view对象用
    fun getView(): View {
        // The same instance is returned on every call, and an Android view can have only one
        // parent at a time.
        return mTabsView
    }

    fun onUpdateData(gameStorePresenterEpx: IGameStorePresenterEpx) {
        mTabsView.onUpdateData(gameStorePresenterEpx)
    }

    fun onUpdateState(gameStorePresenterEpx: IGameStorePresenterEpx) {
        mTabsView.onUpdateState(gameStorePresenterEpx)
    }

    /**
     * 筛选项,拓展类，加入一个标记去表明该条Label是什么类型的
     */
    class CloudGameClassifiedGameLibLabelInfosEpx(
            val wrap: CloudGameClassifiedGameLibLabelInfo,
            type: LabelType
    ) {
        /**
         * Fixed at construction from the type argument.
         */
        val labelType: LabelType = type
    }

    /**
     * 标签类型: 相斥、共存
     */
    enum class LabelType {
        /**
         * 相斥
         */
        EXCLUSIVE,

        /**
         * 共存
         */
        COEXIST,
    }
}
