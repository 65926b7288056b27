/*
 * Reads cached portrait bitmaps from a Portrait folder under the app cache dir, one file per
 * launch id, and creates that folder on demand.
 */
package com.duowan.kiwi.loginui.impl.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.io.File;

public class PortraitUtil {


    public static Bitmap loadPortrait(String launchId) {
        File dir = getPortraitDir();
        // A null result covers both an unusable folder and an empty id, and decodeFile also yields
        // null for a missing or undecodable file.
        if (dir == null || FP.empty(launchId)) {
            return null;
        }
        String filePath = new File(dir, launchId).getAbsolutePath();
        return BitmapFactory.decodeFile(filePath);
    }

    @Nullable
    public static File getPortraitDir() {
        //创建目录
        File dir = new File(BaseApp.gContext.getCacheDir(), "Portrait");
        if (dir.exists()) {
            // A plain file with the folder's name is deleted and replaced by a directory;
            // short-circuit order runs mkdirs only if the delete worked.
            if (dir.isDirectory() || (dir.delete() && dir.mkdirs())) {
                return dir;
            }
        } else {
            if (dir.mkdirs()) {
                return dir;
            }
        }
        KLog.error("PortraitUtil", "create portrait dir fail");
        return null;
    }
}
