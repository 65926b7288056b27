/*
 * Static entry point that routes posted events to the single EventNotifier, keyed by class.
 */
package com.dallevex.mtp.push.ark.service;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 事件通知中心，使用反射来实现接口的回调。
 * 参数列表统一使用可变长度的数组参数。
 */
public class EventNotifyCenter {
    private static final EventNotifier notifier = new EventNotifier();
    /**
     * 标注在接口方法上，声明当前方法可用来接受消息。
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target({ElementType.METHOD})
    public @interface MessageHandler {
    }

    /**
     * 发送消息
     * @param key 业务标识
     * @param eventId 消息Id
     * @param parms 消息参数
     */
    public static void post(Object key, int eventId, Object... parms) {
        if (key == null) {
            return;
        }
        // A Class key is used as is, and any other object is replaced by its class, so posting
        // with an instance reaches the callbacks registered for its type, not for that instance.
        if (key instanceof Class) {
            notifier.notifyCallbacks(key, eventId, parms);
        } else {
            notifier.notifyCallbacks(key.getClass(), eventId, parms);
        }
    }
}
