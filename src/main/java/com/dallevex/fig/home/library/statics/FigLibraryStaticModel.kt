/*
 * Holds one process-wide presenter so other code can read the selected tag count, which is 0 while
 * no presenter is attached.
 */
package com.dallevex.fig.home.library.statics

import com.dallevex.fig.home.library.presenter.IGameStorePresenter

object FigLibraryStaticModel {

    private var mPresenter: IGameStorePresenter? = null

    fun attachGameStorePresenter(presenter: IGameStorePresenter?) {
        this.mPresenter = presenter
    }

    fun getTagNums(): Int {
        return mPresenter?.getTagNums() ?: 0
    }
}
