/*
 * Handles taps on the title tabs of a category card. The event holds everything
 * createCategoryItems needs to rebuild the card: the title list, the content map keyed by string,
 * the module view object, the displayed list and the card's own line item. When a tab other than
 * the current one is tapped, it asks the presenter to rebuild the card for that position. It then
 * hands the same list back to the list fragment as a refresh.
 */
package com.dallevex.fig.home.game.presenter

import android.app.Activity
import android.os.Bundle
import android.view.View

import com.duowan.HUYA.CloudGameCategoryTitleList
import com.duowan.HUYA.CloudGameViewCardGameSubModuleDataBase
import com.duowan.ark.util.KLog
import com.duowan.kiwi.listframe.component.LineItem
import com.dallevex.fig.home.component.CategoryCardModuleComponent
import com.dallevex.fig.home.component.CategoryCardTitleItemComponent
import com.dallevex.fig.home.game.IFigGameListFragment

/**
 * 分类标题点击事件：切换到其他分类时重建分类内容并刷新列表
 */
class CategoryItemsTitleEvent : CategoryCardTitleItemComponent.Event {

    /**
     * Set once in the constructor and never changed here, so every tap is compared against the tab
     * chosen when this event was built.
     */
    var selectIndex = 0

    lateinit var presenter: FigGameListPresenter<*>

    var categoryTitleList: ArrayList<CloudGameCategoryTitleList>

    /**
     * Only this class can replace the map, but the HashMap itself stays mutable for anyone holding
     * it.
     */
    var contentItemMap: java.util.HashMap<String, java.util.ArrayList<CloudGameViewCardGameSubModuleDataBase>>
        private set

    var categoryModuleViewObject: CategoryCardModuleComponent.ViewObject

    /**
     * The same object goes to createCategoryItems and then to onDataArrived. The refresh therefore
     * shows whatever state the rebuild leaves in this list.
     */
    var list: List<LineItem<*>>

    var item: LineItem<*>

    constructor(selectIndex: Int, presenter: FigGameListPresenter<*>,
                categoryTitleList: ArrayList<CloudGameCategoryTitleList>,
                contentItemMap: HashMap<String, ArrayList<CloudGameViewCardGameSubModuleDataBase>>,
                categoryModuleViewObject: CategoryCardModuleComponent.ViewObject, list: List<LineItem<*>>,
                item: LineItem<*>) {
        this.selectIndex = selectIndex
        this.presenter = presenter
        this.categoryTitleList = categoryTitleList
        this.contentItemMap = contentItemMap
        this.categoryModuleViewObject = categoryModuleViewObject
        this.list = list
        this.item = item
    }

    override fun clickCallback(activity: Activity?, view: View?, viewKey: String?, extraData: Bundle, position: Int): Boolean {
        KLog.info("categoryList===", "click title position:$position")
        if (selectIndex != position) {
            // The next line casts mIBaseListView to IFigGameListFragment and throws
            // ClassCastException if it is any other view.
            presenter.createCategoryItems(categoryTitleList, contentItemMap, position, categoryModuleViewObject, list, item)
            (presenter.mIBaseListView as IFigGameListFragment).onDataArrived(list, true, false)
        }
        return true
    }

    override fun longClickCallback(viewKey: String?, extraData: Bundle, position: Int): Boolean {
        return true
    }
}
