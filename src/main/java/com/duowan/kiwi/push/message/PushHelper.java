package com.duowan.kiwi.push.message;

import android.content.Context;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.push.PushCallback;
import com.dallevex.mtp.push.HuyaPushSdk;
import com.dallevex.mtp.push.PushSdkBuilder;

/**
 * The app's entry to the MTP push SDK. Vendor credentials come from the manifest's meta-data,
 * which PushMgr reads itself.
 */
public class PushHelper {
    public static final String TAG = "PushHelper";

    /**
     * True in the push channel process, named like the package with ":channel" appended.
     */
    public static boolean isChannelProcess(Context context, String processName) {
        return (context.getPackageName() + ":channel").equals(processName);
    }

    /**
     * Builds and starts the push SDK with PushCallback as its receiver. The SDK starts once per
     * process; later calls do nothing.
     */
    public static void initPushSdk(Context context) {
        KLog.info(TAG, "initPushSdk");
        HuyaPushSdk pushSdk = HuyaPushSdk.getInstance();
        pushSdk.setCallback(new PushCallback());
        pushSdk.build(new PushSdkBuilder().setDebugMode(ArkValue.debuggable()));
        pushSdk.initPushSdk(context.getApplicationContext());
    }
}
