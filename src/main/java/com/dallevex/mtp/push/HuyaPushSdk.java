/*
 * Holds the push configuration in a process-wide singleton and applies it in two steps. build
 * copies the settings from a PushSdkBuilder into the public fields. initPushSdk hands those values
 * to PushMgr and registers YYPushReceiver as the app receiver. In the process named after the
 * package, it also starts HySignalListener and gives the callback to HuyaPushWatcher. Both build
 * and setCallback must run before initPushSdk, which reads the fields as they are at that moment.
 * Each step runs at most once, guarded by its own flag.
 */
package com.dallevex.mtp.push;

import android.content.ComponentName;
import android.content.Context;

import com.dallevex.mtp.api.MTPApi;
import com.dallevex.mtp.push.hychannellistener.HySignalListener;
import com.dallevex.mtp.pushsvc.PushMgr;
import com.dallevex.mtp.pushsvc.util.AppPackageUtil;

public class HuyaPushSdk {


    public String appKey;

    public String channelId;

    public String yyAppId;

    public String huaweiAppId;

    public String xiaomiAppId;

    public String meizuAppId;

    public String oppoAppKey;

    public String vivoAppKey;

    public IHuyaPushCallback callback;

    public HuyaPushSdk() {
        HuyaPushConstants.UmSwitch umSwitch = HuyaPushConstants.UmSwitch.OPEN;
    }


    /**
     * Creates the instance on the first call and returns that same instance afterwards.
     */
    public static HuyaPushSdk getInstance() {
        if (instance == null) {
            instance = new HuyaPushSdk();
        }
        return instance;
    }

    public static HuyaPushSdk instance = null;

    public volatile boolean built = false;

    public volatile boolean initialized = false;


    /**
     * The flag is set before the fields are copied, so a second call returns at once even with
     * different settings, and later builder changes are not picked up.
     */
    public void build(PushSdkBuilder builder) {
        if (built) {
            return;
        }
        MTPApi.LOGGER.info("HuyaPushSdk", "begin build");
        long startTime = System.currentTimeMillis();
        built = true;


        this.appKey = builder.appKey;

        boolean debugMode = builder.debugMode;

        String alias = builder.alias;

        HuyaPushConstants.UmSwitch umSwitch = builder.umSwitch;

        // The int channel id becomes its decimal string, so 0 becomes "0"; PushMgr.init receives
        // that string.
        this.channelId = String.valueOf(builder.channelId);

        this.yyAppId = builder.yyAppId;

        this.huaweiAppId = builder.huaweiAppId;

        this.oppoAppKey = builder.oppoAppKey;

        this.vivoAppKey = builder.vivoAppKey;

        this.xiaomiAppId = builder.xiaomiAppId;

        this.meizuAppId = builder.meizuAppId;

        long endTime = System.currentTimeMillis();
        MTPApi.LOGGER.info("HuyaPushSdk", "build end,takes time:%s", endTime - startTime);
    }

    public String getAppKey() {
        return this.appKey;
    }

    public IHuyaPushCallback getCallback() {
        return callback;
    }

    public void setCallback(IHuyaPushCallback callback) {
        this.callback = callback;
    }


    public void initPushSdk(Context context) {
        if (initialized) {
            return;
        }
        MTPApi.LOGGER.info("HuyaPushSdk", "initPushSdk");
        long startTime = System.currentTimeMillis();
        // Set before PushMgr is touched, so a second call returns at once even if this one throws
        // partway.
        initialized = true;
        //获取 PushMgr 实例并初始化
        PushMgr.getInstance().addAppReceiver(new ComponentName(context.getPackageName(), YYPushReceiver.class.getName()));
        PushMgr.getInstance().setSchedulerTime(-1, -1);
        PushMgr.getInstance().setOppoAppKey(oppoAppKey);
        PushMgr.getInstance().setVivoAppKey(vivoAppKey);

        PushMgr.getInstance().setYYAppId(yyAppId);
        PushMgr.getInstance().setHuaweiAppId(huaweiAppId);

        PushMgr.getInstance().setXiaomiAppId(xiaomiAppId);
        PushMgr.getInstance().setMeizuAppId(meizuAppId);

        PushMgr.getInstance().init(context, channelId);

        // The signal listener and watcher are set up only when the package name equals
        // AppPackageUtil.getProcessName(context). In any other case PushMgr is configured but no Huya-channel
        // pushes are delivered.
        if (context.getPackageName().equals(AppPackageUtil.getProcessName(context))) {
            HySignalListener.getInstance().init();
            // Passes the callback set at this moment; a later setCallback changes getCallback but
            // not what HuyaPushWatcher delivers to.
            HuyaPushWatcher.getInstance().setReceiver(callback);
        }
        long endTime = System.currentTimeMillis();
        MTPApi.LOGGER.info("HuyaPushSdk", "initPushSdk end,takes time:%s", endTime - startTime);
    }


}
