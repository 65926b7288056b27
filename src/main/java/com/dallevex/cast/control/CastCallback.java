package com.dallevex.cast.control;

/**
 * 回调
 */
public interface CastCallback<T> {

    /**
     * 结果回掉
     */
    void onResult(T t);
}
