/*
 * Stand-in for part of the Tinker hot-fix library (not served by any registry): only the members
 * the project calls. Native libraries of a loaded patch sit in <patch version dir>/lib/lib/<abi>;
 * this loads each of them. False when no patch is loaded or it has no such folder.
 */
package com.tencent.tinker.lib.library;

import android.content.Context;

import com.tencent.tinker.lib.tinker.Tinker;

import java.io.File;

public final class TinkerLoadLibrary {
    private TinkerLoadLibrary() {
    }

    public static boolean installNavitveLibraryABI(Context context, String abi) {
        Tinker tinker = Tinker.with(context);
        File versionDir = tinker.getLoadedPatchVersionDirectory();
        File[] libs = versionDir == null ? null : new File(versionDir, "lib/lib/" + abi).listFiles();
        if (!tinker.isTinkerLoaded() || libs == null) {
            return false;
        }
        for (File lib : libs) {
            if (lib.getName().endsWith(".so")) {
                System.load(lib.getAbsolutePath());
            }
        }
        return true;
    }
}
