package com.dallevex.oak.componentkit.service;

/**
 * Target for AbsBaseXService.dispatchEvent, installed per service through setIEventSender.
 */
public interface IXEventDispatcher {

    public void dispatch(Object event);
}
