/*
 * Stores a nullable game store presenter given to attachGameStorePresenter and reports a tag count
 * that is always zero.
 */
package com.dallevex.fig.home.librarypro.statics

import com.dallevex.fig.home.librarypro.presenter.IGameStorePresenterEpx

object FigLibraryStaticModelEpx {

    private var mPresenter: IGameStorePresenterEpx? = null

    fun attachGameStorePresenter(figGameStorePresenter: IGameStorePresenterEpx?){
        mPresenter = figGameStorePresenter
    }

    fun getTagNums() = 0


}
