/*
 * Stand-in for part of the Tinker hot-fix library (not served by any registry): only the members
 * the project calls. 
 * Installs a patch file as <patch dir>/patch-<md5 8>/patch-<md5 8>.apk, replacing any earlier
 * patch; the loader picks it up at the next process start.
 */
package com.tencent.tinker.lib.patch;

import android.content.Context;
import android.os.SystemClock;

import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class UpgradePatch {
    public PatchResult tryPatch(Context context, String patchLocation) {
        long begin = SystemClock.elapsedRealtime();
        PatchResult result = new PatchResult();
        result.rawPatchFilePath = patchLocation;
        File patch = new File(patchLocation);
        String md5 = SharePatchFileUtil.getMD5(patch);
        if (md5 != null) {
            result.patchVersion = md5;
            File patchDir = SharePatchFileUtil.getPatchDirectory(context);
            File versionDir = new File(patchDir, SharePatchFileUtil.getPatchVersionDirectory(md5));
            try {
                SharePatchFileUtil.deleteDir(patchDir);
                if (!versionDir.mkdirs()) {
                    throw new IOException("cannot create " + versionDir);
                }
                Files.copy(patch.toPath(), new File(versionDir, SharePatchFileUtil.getPatchVersionFile(md5)).toPath());
                result.isSuccess = true;
            } catch (IOException e) {
                TinkerLog.e("Tinker.UpgradePatch", "patch %s failed: %s", patchLocation, e);
                result.e = e;
            }
        }
        result.costTime = SystemClock.elapsedRealtime() - begin;
        return result;
    }
}
