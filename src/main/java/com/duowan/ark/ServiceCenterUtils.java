package com.duowan.ark;

import com.dallevex.mtp.api.LogApi;
import com.duowan.ark.app.ArkLogImpl;
import com.dallevex.oak.componentkit.service.IAbsXServiceCallback;

/**
 * What the service center gets from the base framework: its log goes to KLog, and each service
 * is on the event bus while it runs, its events going out on the bus.
 */
public class ServiceCenterUtils {

    public static LogApi getServiceConfig() {
        return new ArkLogImpl();
    }

    public static IAbsXServiceCallback getServiceProvider() {
        return new IAbsXServiceCallback() {
            @Override
            public void onEvent(Object obj, Object event) {
                ArkUtils.send(event);
            }

            @Override
            public void onStarted(Object obj) {
                ArkUtils.register(obj);
            }

            @Override
            public void onStopped(Object obj) {
                ArkUtils.unregister(obj);
            }
        };
    }
}
