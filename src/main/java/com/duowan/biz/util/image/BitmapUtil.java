/*
 * Static helpers that forward to the shared BitmapCache for clearing, caching and decoding, plus a
 * bitmap copy and a view resize.
 */
package com.duowan.biz.util.image;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.duowan.ark.ArkUtils;

public final class BitmapUtil {

    public static void clearBitmapCache() {
        BitmapCache.getInstance().clearCache();
    }

    public static void addBitmapToCache2(String key, BitmapDrawable drawable) {
        BitmapCache.getInstance().addBitmapToCache(key, drawable);
    }

    /**
     * Copies by drawing the source onto a new bitmap of the same size with an identity matrix; a
     * null source gives null.
     */
    public static Bitmap copyBitmap(Bitmap originBitmap) {
        if (originBitmap == null) {
            return null;
        }
        // getConfig can return null, in which case the copy falls back to ARGB_8888.
        Bitmap.Config cfg = Bitmap.Config.ARGB_8888;
        if (originBitmap.getConfig() != null) {
            cfg = originBitmap.getConfig();
        }
        int width = originBitmap.getWidth();
        int height = originBitmap.getHeight();
        Bitmap nowBitmap = Bitmap.createBitmap(width, height, cfg);
        try {
            Canvas canvas = new Canvas(nowBitmap);
            Paint pt = new Paint();
            Matrix matrix = new Matrix();
            canvas.drawBitmap(originBitmap, matrix, pt);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("copyBitmap", e);
        }
        return nowBitmap;
    }

    public static Bitmap decodeBitmapFromBytes(byte[] bytes) {
        return BitmapCache.getInstance().decodeBitmapFromByteArray(bytes);
    }

    /**
     * 设置View的高度宽度
     * @param view
     * @param width
     * @param height
     */
    public static void setViewSize(View view, int width, int height) {
        // A zero or negative dimension leaves the view unchanged; otherwise the view must already
        // have layout params.
        if (height <= 0 || width <= 0)
            return;
        view.getLayoutParams().width = width;
        view.getLayoutParams().height = height;
        // Passing the same params object back through setLayoutParams makes the view apply the new
        // size and request a layout.
        view.setLayoutParams(view.getLayoutParams());
    }
}
