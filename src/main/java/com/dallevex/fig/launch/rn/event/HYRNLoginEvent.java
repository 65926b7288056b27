/*
 * Bridges login and logout events from the app's event bus to React Native JavaScript. register
 * and unregister attach and detach this instance on the ArkUtils bus, so events arrive only
 * between those calls. Each handler runs on the main thread and emits a named device event with an
 * empty map through RCTDeviceEventEmitter.
 */
package com.dallevex.fig.launch.rn.event;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class HYRNLoginEvent extends BaseReactEvent {
    @Override
    public void register() {
        ArkUtils.register(this);
    }

    @Override
    public void unregister() {
        ArkUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogout(EventLogin.LoginOut loginOut) {
        ReactLog.debug("HYRNLoginEvent", "UserLoginOut");
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("kNotificationDidLogout", Arguments.createMap());

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogin(EventLogin.LoginSuccess loginSuccess) {
        ReactLog.debug("HYRNLoginEvent", "UserLogin");
        getReactApplicationContext()
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("kNotificationLoginSucceeded", Arguments.createMap());
    }

    /**
     * Protected, so only this package or a subclass can create it; the base class receives null.
     */
    protected HYRNLoginEvent() {
        super(null);
    }
}
