/*
 * Passes login identities and dynamic config values on to IHal and HySignalPushManager. A full
 * login sends the user's uid. An anonymous login sends the anonymous uid only when no user is
 * logged in, so it never replaces a real uid. onStart applies the config that is already loaded,
 * and later config events arrive through the same subscribed method. Each config pass updates
 * IHal's push frequency map and the push manager's message cap.
 */
package com.dallevex.hysignal.biz;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.hal.IHal;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.base.transmit.api.IHysignalDynamicModule;
import com.google.gson.reflect.TypeToken;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;

public class HysignalDynamicModule extends AbsXService implements IHysignalDynamicModule {

    public static final String TAG = "HysignalDynamicModule";

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onLogin(EventLogin.LoginSuccess login) {
        KLog.info(TAG, "LoginSuccess uid=[%d]", ServiceCenter.getService(ILoginModule.class).getUid());
        ServiceCenter.getService(IHal.class).updateHuyaUid(ServiceCenter.getService(ILoginModule.class).getUid());
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAnonymousLogin(EventLogin.AnonymousLoginSucc login) {
        // The guard keeps an anonymous login event that comes after a full login from replacing
        // the user's uid with the anonymous one.
        if (!ServiceCenter.getService(ILoginModule.class).isLogin()) {
            KLog.info(TAG, "AnonymousLoginSuccess anonymousuid=[%d]", ServiceCenter.getService(ILoginModule.class).getAnonymousUid());
            ServiceCenter.getService(IHal.class).updateHuyaUid(ServiceCenter.getService(ILoginModule.class).getAnonymousUid());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applying the current config at start means values loaded before this service subscribed
        // are not missed.
        onDynamicConfig(ServiceCenter.getService(IDynamicConfigModule.class).getConfig());
    }

    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult result) {
        KLog.debug(TAG, "onDynamicConfig");
        if (null == result) {
            KLog.info(TAG, "null == result");
            return;
        }

        // The JSON string under this key is parsed into a string-to-string map for IHal.
        Map<String, String> configMap = JsonUtils.parseJson(result.get("hyadr_hysignal_push_frequency"), new TypeToken<Map<String, String>>() {}.getType());
        ServiceCenter.getService(IHal.class).updateFrequencyConfig(configMap);

        // This value is read and logged but not used anywhere else in this method.
        int autoConnectInterval = result.getInt("hyadr_hysignal_auto_connect_interval", 0);
        KLog.debug(TAG, "autoConnectInterval = %s", autoConnectInterval);

        // The default equals HySignalPushManager.MAX_MESSAGE_COUNT, so a missing key leaves the
        // cap unchanged, because setMaxMessageCount ignores values that are not above it.
        long  maxMessageCount = result.getLong("hyadr_hysignal_max_message_count", 100000);
        KLog.debug(TAG, "maxMessageCount = %s", maxMessageCount);
        HySignalPushManager.getInstance().setMaxMessageCount(maxMessageCount);
    }
}
