/*
 * Resource-info module interface; it holds only an empty generic bitmap-loader callback.
 */
package com.duowan.kiwi.base.resinfo.api;

/**
 * 素材模块的接口
 */
public interface IResinfoModule {

    public interface LoaderBitmapCallBack<T> {
    }

}
