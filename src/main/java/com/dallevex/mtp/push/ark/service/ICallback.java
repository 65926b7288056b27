package com.dallevex.mtp.push.ark.service;

/**
 * A receiver of events posted through EventNotifyCenter: each event id with its parameters.
 */
public interface ICallback {
    void dispatch(int what, Object... params);
}
