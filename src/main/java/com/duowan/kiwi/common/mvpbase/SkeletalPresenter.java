package com.duowan.kiwi.common.mvpbase;

/**
 * 骨架实现 Presenter
 */
public abstract class SkeletalPresenter<V extends BaseView> implements BasePresenter<V> {

}
