/*
 * Immutable event that carries a bridge id and a flag for whether container touch interception is
 * turned off for that bridge.
 */
package com.dallevex.hybrid.react.event;

/**
 * 控制容器是否拦截触摸事件
 *
 */
public class ContainerGestureEvent {

    public final String bridgeId;

    public final boolean disable;

    /**
     * @param disable  是否拦截触摸事件
     */
    public ContainerGestureEvent(String bridgeId, boolean disable) {
        this.bridgeId = bridgeId;
        this.disable = disable;
    }

}
