/*
 * Chooses a push type once, when the singleton is created. A locally saved value wins; otherwise
 * dynamic config supplies it, with 2 as the default.
 */
package com.duowan.kiwi.base.transmit.base;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.dallevex.mtp.utils.Config;
import com.dallevex.oak.componentkit.service.ServiceCenter;

public class MsgPushTypeGetter {
    public int pushType;

    private MsgPushTypeGetter() {
        if (!loadLocalConfig()) {
            pushType = ServiceCenter.getService(IDynamicConfigModule.class).getInt("hyadr_msg_push_type", 2);
        }
        // Values from either source outside 0 to 2 become 2; for example, a stored 5 or -3 turns
        // into 2.
        if(pushType < 0 || pushType > 2) {
            pushType = 2;
        }
        KLog.info("MsgPushTypeGetter", "mPushType " + pushType);
    }

    public final boolean loadLocalConfig() {
        int temp = Config.getInstance(BaseApp.gContext).getInt("local_push_channel_select_config", -1);
        // -1 is the read default, so it means no local value was saved.
        if (temp != -1) {
            KLog.info("MsgPushTypeGetter", "load from local config");
            pushType = temp;
            return true;
        }
        return false;
    }

    public static class InstanceHolder {
        static MsgPushTypeGetter instance = new MsgPushTypeGetter();
    }
}
