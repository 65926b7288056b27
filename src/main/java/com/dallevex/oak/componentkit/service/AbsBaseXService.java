/*
 * Base class for a service that a manager loads, starts once and reference-counts. It holds the
 * started flag, the count of dependents, the start-call counter, the start arguments and the key
 * it is stored under. The log API and the event callback are copied from Config when the service
 * is built, so Config must be filled in first.
 */
package com.dallevex.oak.componentkit.service;

import android.os.Bundle;

import com.dallevex.mtp.api.LogApi;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbsBaseXService {
    public int mDependCount = 0;
    public AtomicBoolean mStart = new AtomicBoolean(false);
    public Bundle mArguments = new Bundle();
    public Class<?> mKey;
    public IXEventDispatcher mEventSender;
    public int mOnStartTimes = 0;
    /**
     * Copied once at construction, so a later change to Config's log API does not reach services
     * that already exist.
     */
    public LogApi logApi = Config.getInstance().getLogApi();
    public IAbsXServiceCallback absXServiceCallback;

    public AbsBaseXService() {
        absXServiceCallback = Config.getInstance().getCallback();
    }


    public void setKey(Class<?> mKey) {
        this.mKey = mKey;
    }

    public abstract void onStart();

    public abstract void onStop();

    /**
     * The dispatcher is created on first use unless one was set through setIEventSender. The
     * default dispatcher sends each event, together with this service, to the Config callback.
     */
    public void dispatchEvent(Object eventObject) {
        if (mEventSender == null) {
            mEventSender = new IXEventDispatcher() {
                @Override
                public void dispatch(Object eventObject) {
                    absXServiceCallback.onEvent(AbsBaseXService.this, eventObject);
                }
            };
        }
        mEventSender.dispatch(eventObject);
    }

    public boolean isStarted() {
        return mStart.get();
    }

    /**
     * compareAndSet(!started, started) changes the flag only when it holds the opposite value.
     * Setting true when it is already true does nothing, and the call never fails.
     */
    public void setStarted(boolean started) {
        mStart.compareAndSet(!started, started);
    }

    public Bundle getArguments() {
        return mArguments;
    }

    public void setArguments(Bundle bundle) {
        mArguments = bundle;
    }

    public int getDependCount() {
        return mDependCount;
    }

    /**
     * retain and release only change and log the dependent count. Nothing here stops or frees the
     * service when the count reaches zero.
     */
    public void retain() {
        mDependCount++;
        logApi.debug(this, "retain %d", mDependCount);
    }

    public void release() {
        mDependCount--;

        logApi.debug(this, "release %d", mDependCount);
    }

    public Class<?> getKey() {
        return mKey;
    }

    public void setIEventSender(IXEventDispatcher mEventSender) {
        this.mEventSender = mEventSender;
    }
}
