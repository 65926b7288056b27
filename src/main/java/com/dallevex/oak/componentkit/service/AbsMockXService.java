package com.dallevex.oak.componentkit.service;

public class AbsMockXService extends AbsBaseXService {
    /**
     * Hides the base field. Both constructors fill it from the same Config callback.
     */
    public IAbsXServiceCallback absXServiceCallback;

    public AbsMockXService() {
        super();
        absXServiceCallback = Config.getInstance().getCallback();
    }


    /**
     * Starting or stopping only reports to the callback.
     */
    @Override
    public void onStart() {
        absXServiceCallback.onStarted(this);
    }

    @Override
    public void onStop() {
        absXServiceCallback.onStopped(this);
    }

}
