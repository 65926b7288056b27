/*
 * Stores bitmaps as PNG files in a "Portrait" folder under the app cache directory and decodes
 * them back by file name. It also resolves a content Uri to a file path through the MediaStore
 * DATA column. Both save and load look up the folder first, creating it if needed, and fail with
 * false or null when it cannot be created.
 */
package com.duowan.kiwi.common.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.Nullable;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PortraitUtil {

    @Nullable
    private static File getPortraitDir() {
        // If a plain file occupies the folder's path, it is deleted and the directory is
        // recreated. Null is returned whenever deletion or mkdirs fails.
        File dir = new File(BaseApp.gContext.getCacheDir(), "Portrait");
        if (dir.exists()) {
            if (dir.isDirectory()) {
                return dir;
            } else if (dir.delete()) {
                if (dir.mkdirs()) {
                    return dir;
                }
            }
        } else if (dir.mkdirs()) {
            return dir;
        }

        KLog.error("PortraitUtil", "create portrait dir fail");
        return null;
    }

    @Nullable
    private static File getPortraitFile(File dir, String fileName) {
        // An existing regular file is returned so it can be overwritten. A non-file of the same
        // name, such as a directory, is deleted first, and deleting a non-empty directory fails,
        // which yields null.
        File file = new File(dir, fileName);
        if (file.exists()) {
            if (!file.isFile()) {
                if (!file.delete()) {
                    KLog.error("PortraitUtil", "create portrait file fail");
                    return null;
                } else {
                    return file;
                }
            } else {
                return file;
            }
        } else {
            return file;
        }
    }

    /**
     * Returns false for an empty name, an unavailable folder or file, or an IOException. Otherwise
     * it returns true once compress and flush complete.
     */
    public static boolean savePortrait(Bitmap bitmap, String name) {
        if (FP.empty(name)) {
            KLog.error("PortraitUtil", "portrait name is empty!");
            return false;
        }

        File dir = getPortraitDir();
        if (dir == null) {
            return false;
        }
        File file = getPortraitFile(dir, name);
        if (file == null) {
            return false;
        }

        FileOutputStream fos = null;
        try {
            // Append is false, so any previous portrait with this name is truncated.
            fos = new FileOutputStream(file, false);
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closing happens in finally so the stream is released on both the success and
            // IOException paths. A failure while closing is only printed.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * load PNG bitmap,默认Alpha通道
     */
    public static Bitmap loadPortrait(String name) {
        // Returns null when the folder is unavailable or the name is empty. decodeFile also yields
        // null for a missing or undecodable file.
        File dir = getPortraitDir();
        if (dir != null && !FP.empty(name)) {
            return BitmapFactory.decodeFile(new File(dir, name).getAbsolutePath());
        } else {
            return null;
        }
    }

    /**
     * Get a file path from a Uri by reading the _data column
     * of its ContentProvider.
     *
     * @param context The context.
     * @param uri The Uri to query.
     */

    public static String getRealPathFromUri(Context context, Uri uri) {
        // Stays the empty string whenever the lookup throws, so callers get "" rather than null on
        // failure.
        String filePath = "";
        Cursor cursor = null;
        try {
            String[] proj = { MediaStore.Images.Media.DATA };
            // The query can return null, or a cursor without the DATA column. The resulting
            // NullPointerException or IllegalArgumentException is caught below.
            cursor = context.getContentResolver().query(uri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            // On an empty cursor, getString throws, and the catch leaves filePath empty.
            cursor.moveToFirst();
            filePath = cursor.getString(column_index);
        } catch (Exception e) {
            KLog.error("PortraitUtil", "[getRealPathFromURI], %s", e);
        } finally {
            if (cursor != null) {
                // The cursor is closed whether or not the lookup succeeded.
                cursor.close();
            }
        }

        return filePath;
    }
}
