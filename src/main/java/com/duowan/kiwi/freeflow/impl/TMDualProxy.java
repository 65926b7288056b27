/*
 * Wraps a dual-SIM SDK: one call initialises it, the other asks it for the IMSI of the SIM
 * currently carrying mobile data. Initialisation turns off SDK logging and enables auto
 * connection. It passes the SDK's configuration map through unchanged and supplies a system
 * delegate that reports no installed packages and ignores notifications. getImsi returns null at
 * each step that finds nothing usable.
 */
package com.duowan.kiwi.freeflow.impl;

import android.app.Notification;
import android.content.pm.PackageInfo;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import dualsim.common.DualSimManager;
import dualsim.common.ISimInterface;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pelmelix.common.TMDUALSDKContext;
import pelmelix.common.dual.ITMSApplicaionConfig;

public class TMDualProxy {

    private static final String TAG = TMDualProxy.class.getSimpleName();

    /**
     * Synchronized so concurrent callers cannot run the SDK setup at the same time; returns false
     * only when one of these calls throws.
     */
    public static synchronized boolean initDualSdk() {
        try {
            TMDUALSDKContext.setPELMELIXLogEnable(false);
            TMDUALSDKContext.setAutoConnectionSwitch(true);
            TMDUALSDKContext.init(BaseApp.gContext, new ITMSApplicaionConfig() {

                @Override
                public HashMap<String, String> config(Map<String, String> map) {
                    // Returns a copy of the map the SDK offers, with no entries added.
                    HashMap<String, String> config = new HashMap<String, String>(map);
                    return config;
                }
            }, new TMDUALSDKContext.SystemInterfaceDelegate() {

                @Override
                public List<PackageInfo> getInstalledPackages(int arg0) {
                    return null;
                }

                @Override
                public void notify(int arg0, Notification arg1) {
                }
            });
        } catch (Exception e) {
            KLog.error(TAG, "initDualSdk error ", e);
            return false;
        }
        return true;
    }

    /**
     * 获取当前数据流量卡的imsi，取不到或为全零时返回null
     */
    public static String getImsi() {
        // The instance is fetched outside the try, so a failure here reaches the caller instead of
        // being logged.
        ISimInterface simInterface = DualSimManager.getSinglgInstance(BaseApp.gContext);
        String imsi = null;
        try {
            boolean isAdapter = simInterface.isAdapter();
            KLog.info(TAG, "guid=%s", simInterface.getGuid());
            KLog.info(TAG, "isAdapter %b", isAdapter);
            // When isAdapter reports false, null is returned before any SIM is queried.
            if (!isAdapter) {
                return imsi;
            }

            List<Integer> simPosList = simInterface.getAvailableSimPosList(BaseApp.gContext);
            if (FP.empty(simPosList)) {
                KLog.info(TAG, "simPosList empty");
                return imsi;
            } else {
                // Logs whether every available SIM position reports an IMSI; the returned value does not
                // depend on this loop.
                for(int i : simPosList) {
                    KLog.info(TAG, "simPosList:%d, hasImsi:%b", i, simInterface.getIMSI(i, BaseApp.gContext) != null);
                }
            }

            int simId = simInterface.getActiveDataTrafficSimID(BaseApp.gContext);
            KLog.info(TAG, "activeDataTrafficSimID %d", simId);
            // A negative id means no SIM carries data; for example, -1 returns null without asking
            // for an IMSI.
            if (simId < 0) {
                KLog.info(TAG, "no activeDataTrafficSimID");
                return imsi;
            }
            imsi = simInterface.getIMSI(simId, BaseApp.gContext);
            KLog.info(TAG, "get imsi %b", imsi != null);
            if ("000000000000000".equals(imsi)) {
                return null;
            }
        } catch (Exception e) {
            // Whatever imsi holds when the exception occurs is returned, which is null unless
            // getIMSI had already answered.
            KLog.error(TAG, "isAdapter error ", e);
        }

        return imsi;
    }

}
