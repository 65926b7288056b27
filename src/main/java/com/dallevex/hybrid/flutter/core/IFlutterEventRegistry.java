package com.dallevex.hybrid.flutter.core;

import androidx.annotation.Nullable;

import com.dallevex.hybrid.flutter.event.BaseFlutterEvent;

import java.util.List;

/**
 * 业务层通过实现此接口, 注入Event事件类. Event用于Native端主动向Flutter端发送事件
 */
public interface IFlutterEventRegistry {

    /**
     * May return null, so callers must handle a missing event list.
     */
    @Nullable
    List<Class<? extends BaseFlutterEvent>> events();

    /**
     * 接收到event事件
     * @param event   事件名称
     * @param message 事件数据
     */
    void receiveEvent(String event, Object message);
}
