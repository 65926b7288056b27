package com.duowan.kiwi.common.mvpbase;

/**
 * 业务的逻辑处理层，只需要组装好自己 UI 需要的元素，就可以丢给 View 层执行业务
 *
 */
public interface BasePresenter<V extends BaseView> {

}
