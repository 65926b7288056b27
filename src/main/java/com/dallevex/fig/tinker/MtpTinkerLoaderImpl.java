package com.dallevex.fig.tinker;

import android.content.Intent;

import com.tencent.tinker.loader.AbstractTinkerLoader;
import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

/**
 * Loader named by TinkerApp: looks for the patch that hyhotfix installed under the patch directory
 * (patch-xxxxxxxx/patch-xxxxxxxx.apk) and reports what it found as the result Intent's return code.
 * No patch present means no patch loaded.
 */
public class MtpTinkerLoaderImpl extends AbstractTinkerLoader {
    public static final int LOAD_OK = 0;
    public static final int LOAD_NO_PATCH = -2;
    /** The patch file is missing or its MD5 no longer matches its version directory. */
    public static final int LOAD_PATCH_CORRUPTED = -3;

    @Override
    public Intent tryLoad(TinkerApplication app) {
        Intent result = new Intent();
        File[] versions = SharePatchFileUtil.getPatchDirectory(app).listFiles();
        File versionDir = versions == null || versions.length == 0 ? null : versions[0];
        if (versionDir == null) {
            ShareIntentUtil.setIntentReturnCode(result, LOAD_NO_PATCH);
            return result;
        }
        String md5 = SharePatchFileUtil.getMD5(new File(versionDir, versionDir.getName() + ".apk"));
        if (md5 == null || (app.isTinkerLoadVerifyFlag() && !versionDir.getName().equals(SharePatchFileUtil.getPatchVersionDirectory(md5)))) {
            ShareIntentUtil.setIntentReturnCode(result, LOAD_PATCH_CORRUPTED);
            return result;
        }
        result.putExtra(ShareIntentUtil.INTENT_PATCH_VERSION_DIR, versionDir.getAbsolutePath());
        ShareIntentUtil.setIntentReturnCode(result, LOAD_OK);
        return result;
    }
}
