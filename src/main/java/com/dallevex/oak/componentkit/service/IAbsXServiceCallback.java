package com.dallevex.oak.componentkit.service;

/**
 * In the shown classes, obj is the service instance that started, stopped or sent the event.
 */
public interface IAbsXServiceCallback {

    /***
     * 处理服务派发的事件
     */
    void onEvent(Object obj ,Object envent);

    void onStarted(Object obj);

    void onStopped(Object obj);


}
