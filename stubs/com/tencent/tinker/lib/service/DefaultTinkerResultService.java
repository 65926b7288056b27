/*
 * Stand-in for part of the Tinker hot-fix library (not served by any registry): only the members
 * the project calls. 
 * Receives the PatchResult of an installed patch (extra "result_extra").
 */
package com.tencent.tinker.lib.service;

import android.app.IntentService;
import android.content.Intent;

import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.loader.shareutil.ShareIntentUtil;

import java.io.File;

public class DefaultTinkerResultService extends IntentService {
    public DefaultTinkerResultService() {
        super("TinkerResultService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            onPatchResult((PatchResult) ShareIntentUtil.getSerializableExtra(intent, "result_extra"));
        }
    }

    public void onPatchResult(PatchResult result) {
        if (result != null && result.isSuccess) {
            deleteRawPatchFile(new File(result.rawPatchFilePath));
        }
    }

    public void deleteRawPatchFile(File rawFile) {
        if (rawFile.isFile()) {
            rawFile.delete();
        }
    }

    /** False when this process already runs the patch of the result. */
    public boolean checkIfNeedKill(PatchResult result) {
        File loaded = Tinker.with(getApplicationContext()).getLoadedPatchVersionDirectory();
        return loaded == null || result.patchVersion == null
                || !loaded.getName().equals("patch-" + result.patchVersion.substring(0, 8));
    }
}
