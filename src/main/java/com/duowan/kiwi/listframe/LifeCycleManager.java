/*
 * Registers a receiver with ArkUtils, or unregisters it, as lifecycle events arrive. Each callback
 * dispatches a fixed signed code, and setState chooses which code triggers registration; the
 * negated code triggers unregistration. For example, after setState(4) onResume (4) registers and
 * onPause (-4) unregisters, while every other event does nothing. While state is 1000 no event has
 * any effect.
 */
package com.duowan.kiwi.listframe;

import com.duowan.ark.ArkUtils;

public class LifeCycleManager {
    public Object receiver;
    // 1000 表示尚未设置
    public int state = 1000;
    public int pendingEvent = 1000;

    public LifeCycleManager(Object receiver) {
        this.receiver = receiver;
    }

    public void onResume() {
        dispatchLifecycle(4);
    }

    public void onPause() {
        dispatchLifecycle(-4);
    }

    public void onStop() {
        dispatchLifecycle(-3);
    }

    public void onDestroy() {
        dispatchLifecycle(-1);
    }

    public void onCreate() {
        dispatchLifecycle(1);
    }

    public void onStart() {
        dispatchLifecycle(2);
    }

    public void onHide() {
        dispatchLifecycle(-2);
    }

    public void onShow() {
        dispatchLifecycle(3);
    }

    /**
     * Takes effect only on the next dispatched event; nothing is registered or unregistered at the
     * moment state changes.
     */
    public void setState(int state) {
        this.state = state;
    }

    public final void dispatchLifecycle(int event) {
        pendingEvent = event;
        updateReceiver();
    }

    // 事件与 state 相同时注册，与 state 相反时注销
    public final void updateReceiver() {
        // 1000 marks an unset state, so nothing happens until setState is called.
        if (state == 1000) {
            return;
        }
        if (state == pendingEvent) {
            new StringBuilder().append("checkMessageLifecycle, register receiver:").append(receiver);
            ArkUtils.register(receiver);
        } else if (state == -pendingEvent) {
            ArkUtils.unregister(receiver);
            new StringBuilder().append("checkMessageLifecycle, unregister receiver:").append(receiver);
        }
    }
}
