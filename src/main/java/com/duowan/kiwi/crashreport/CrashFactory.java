/*
 * Builds crash managers as CrashProxy objects from the context and package type, ignoring hiidoId,
 * and replaces the shared CrashMgr.instance.
 */
package com.duowan.kiwi.crashreport;

import android.content.Context;

public class CrashFactory {
    /**
     * create crash mgr
     */
    public static CrashMgr createCrashMgr(int hiidoId, Context context, int packageType) {
        return new CrashProxy(context, packageType);
    }

    public static void setInstance(CrashMgr crashMgr){
        CrashMgr.instance = crashMgr;
    }
}
