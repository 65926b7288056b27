package com.dallevex.cast.control;

import com.dallevex.cast.action.Action;

/**
 * 动作执行完回调 <br><p/>
 */
public interface ActionCallback {

    /**
     * 动作响应结果
     *
     * @param success   动作是否执行成功
     * @param action    动作
     * @param exception exception  动作出错时抛出的异常
     */
    void onActionResult(Action action, boolean success, Exception exception);
}
