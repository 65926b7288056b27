/*
 * Stand-in for part of the Tinker hot-fix library (not served by any registry): only the members
 * the project calls. 
 * A received patch is installed off the main thread by UpgradePatch, then its PatchResult goes to
 * the result service given to install() as the Intent extra "result_extra".
 */
package com.tencent.tinker.lib.tinker;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;

public final class TinkerInstaller {
    private TinkerInstaller() {
    }

    public static Tinker install(ApplicationLike applicationLike, DefaultLoadReporter loadReporter,
                                 DefaultPatchReporter patchReporter, DefaultPatchListener listener,
                                 Class<? extends DefaultTinkerResultService> resultServiceClass,
                                 UpgradePatch upgradePatch) {
        Tinker tinker = Tinker.with(applicationLike.getApplication());
        tinker.applicationLike = applicationLike;
        tinker.resultServiceClass = resultServiceClass;
        tinker.upgradePatch = upgradePatch;
        return tinker;
    }

    public static void onReceiveUpgradePatch(Context context, final String patchLocation) {
        final Tinker tinker = Tinker.with(context);
        if (!tinker.isTinkerInstalled()) {
            TinkerLog.e("Tinker.TinkerInstaller", "tinker is not installed, patch %s ignored", patchLocation);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                PatchResult result = tinker.upgradePatch.tryPatch(tinker.context, patchLocation);
                if (tinker.resultServiceClass != null) {
                    Intent intent = new Intent(tinker.context, tinker.resultServiceClass);
                    intent.putExtra("result_extra", result);
                    tinker.context.startService(intent);
                }
            }
        }, "tinker-patch").start();
    }

    public static void setLogIml(TinkerLog.TinkerLogImp imp) {
        TinkerLog.setTinkerLogImp(imp);
    }
}
