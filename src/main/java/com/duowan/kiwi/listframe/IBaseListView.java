package com.duowan.kiwi.listframe;

/**
 * RecyclerView和RefershView的外部行为抽象
 */
public interface IBaseListView extends IListViewProperty, RefreshListener {

}
