/*
 * Configures the login and device SDK singletons and records that this has been done. init runs
 * setupSdk and only then sets mInited, so if any setup call throws, the flag is never set and
 * inited() keeps returning false. A caller that sees true from inited() knows the whole
 * configuration has finished.
 */
package com.duowan.kiwi.sdkproxy.yy;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.base.login.api.IYYProtoSdkModule;
import com.dallevex.mtp.utils.ResourceUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.dallevex.statistics.util.Util;
import com.sydarel.HuyaAuth;
import com.hy.HyDeviceProxy;
import com.hysdkproxy.LoginProxy;

import java.util.concurrent.atomic.AtomicBoolean;

public class YYProtoSdkModule extends AbsXService implements IYYProtoSdkModule {

    public static final String TAG = "YYProtoSdkModule";
    public static final String YY_APP_KEY = "YY_APP_KEY";
    public static final String YY_TOKEN = "YY_TOKEN";

    public AtomicBoolean mInited = new AtomicBoolean(false);

    public final void setupSdk() {
        HuyaAuth.getInstance().setTerminalType(1);
        LoginProxy.getInstance().setChannel(ArkValue.channelName());
        HyDeviceProxy.getInstance().setUserInfo("5008", WupHelper.getGuid(),
                Util.getDeviceId(ArkValue.gContext));
        // The dynamic config flag sm_switch, read with false as its default, is passed straight to
        // setDebugMode.
        boolean enableSmEncrypt = ServiceCenter.getService(IDynamicConfigModule.class).getBoolean("sm_switch", false);
        HyDeviceProxy.getInstance().setDebugMode(enableSmEncrypt);
        if (ArkValue.isTestEnv()) {
            LoginProxy.getInstance().setDeveloper(true);
        }
        // Runs last, after terminal type, channel, device info and debug mode have been set on the
        // SDK singletons. The second argument is the value that ResourceUtils.getMetaValue returns
        // for the YY_TOKEN key.
        LoginProxy.getInstance().init(BaseApp.gContext, ResourceUtils.getMetaValue(ArkValue.gContext, YY_TOKEN));
    }

    @Override
    public void init() {
        setupSdk();
        mInited.set(true);
    }

    public boolean inited() {
        return mInited.get();
    }

    @Override
    public void onStop() {
        KLog.info(TAG, "onStop");
        super.onStop();
    }
}
