package com.dallevex.oak.componentkit.service;

/**
 * 服务接口(模块间接口)基类.
 */
public class AbsXService extends AbsBaseXService {

    private IAbsXServiceCallback absXServiceCallback;

    public AbsXService() {
        absXServiceCallback = Config.getInstance().getCallback();
    }


    /**
     * Start and stop are reported to the global callback captured at construction, with this
     * service as argument.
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
