/*
 * Stand-in for part of the Tinker hot-fix library (not served by any registry): only the members
 * the project calls. 
 * The process's patch state: what TinkerInstaller.install was given and what the loader reported.
 */
package com.tencent.tinker.lib.tinker;

import android.content.Context;
import android.content.Intent;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

public class Tinker {
    private static Tinker instance;

    final Context context;
    ApplicationLike applicationLike;
    Class<? extends DefaultTinkerResultService> resultServiceClass;
    UpgradePatch upgradePatch;

    private Tinker(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized Tinker with(Context context) {
        if (instance == null) {
            instance = new Tinker(context);
        }
        return instance;
    }

    public boolean isTinkerInstalled() {
        return applicationLike != null;
    }

    /** True when the loader of this process start reported a patch loaded. */
    public boolean isTinkerLoaded() {
        return applicationLike != null
                && ShareIntentUtil.getIntentReturnCode(applicationLike.getTinkerResultIntent()) == 0;
    }

    public File getLoadedPatchVersionDirectory() {
        Intent result = applicationLike == null ? null : applicationLike.getTinkerResultIntent();
        String dir = result == null ? null : result.getStringExtra(ShareIntentUtil.INTENT_PATCH_VERSION_DIR);
        return dir == null ? null : new File(dir);
    }

    /** Removes every installed patch; the running process keeps what it loaded until it restarts. */
    public void rollbackPatch() {
        SharePatchFileUtil.deleteDir(SharePatchFileUtil.getPatchDirectory(context));
    }
}
