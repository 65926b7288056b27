/*
 * Extracts the Bitmap behind a Drawable and converts pixel counts to bytes for the surplus
 * measurement. getBitmap dispatches on drawable type. A BitmapDrawable is read directly, and a
 * DrawableContainer through its current child; both read private framework fields by reflection.
 * Any failure or unsupported type yields null, which callers treat as zero surplus.
 */
package com.sysalio.imgchecker.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableContainer;
import android.util.Log;

import com.sysalio.imgchecker.factory.ImgViewVCProcessor;

import java.lang.reflect.Field;

public class BitmapUtils {

    public static int pixelCount(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return 0;
        } else {
            return bitmap.getWidth() * bitmap.getHeight();
        }
    }

    public static Bitmap getBitmapFromDrawable(BitmapDrawable bitmapDrawable) {
        if (bitmapDrawable == null) {
            return null;
        }

        try {
            // Reads the bitmap from the drawable's private state object. The second field is
            // looked up on the state field's declared type.
            Field stateF = BitmapDrawable.class.getDeclaredField("mBitmapState");
            stateF.setAccessible(true);
            Object state = stateF.get(bitmapDrawable);

            Field bitmapF = stateF.getType().getDeclaredField("mBitmap");
            bitmapF.setAccessible(true);
            Object bitmap = bitmapF.get(state);

            if (bitmap instanceof Bitmap) {
                return (Bitmap) bitmap;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        // Reached when a field is missing on this runtime or holds no Bitmap. The stack trace is
        // printed, not rethrown.
        return null;
    }

    public static Bitmap getBitmapFromContainer(DrawableContainer container) {
        if (container == null) {
            return null;
        }

        try {
            // Only the currently selected child is examined, and only if it is a BitmapDrawable;
            // nested containers are not unwrapped.
            Field drawableF = DrawableContainer.class.getDeclaredField("mCurrDrawable");
            drawableF.setAccessible(true);

            Object drawable = drawableF.get(container);
            if (drawable instanceof BitmapDrawable) {
                return getBitmapFromDrawable((BitmapDrawable) drawable);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }

        Bitmap ret = null;
        if (drawable instanceof BitmapDrawable) {
            ret = BitmapUtils.getBitmapFromDrawable((BitmapDrawable) drawable);
        } else if (drawable instanceof DrawableContainer) {
            ret = BitmapUtils.getBitmapFromContainer((DrawableContainer) drawable);
        } else {
            // Other drawable types are logged as unsupported and yield null.
            Log.e(ImgViewVCProcessor.class.getName(),
                    String.format("%s类型未支持, 需拓展请提ISSUE。", drawable.getClass().getName()));
        }

        return ret;
    }

    /**
     * Bytes per pixel by config: ALPHA_8 is 1, RGB_565 and ARGB_4444 are 2, and ARGB_8888 is 4, so
     * 1000 pixels in ARGB_8888 take 4000 bytes. Any other config returns 0, so its surplus never
     * passes the threshold check. A null config throws NullPointerException from the switch.
     */
    public static int getByteCount(int pixelCount, Bitmap.Config config) {
        switch (config) {
            case ALPHA_8:
                return pixelCount;
            case RGB_565:
            case ARGB_4444:
                return pixelCount * 2;
            case ARGB_8888:
                return pixelCount * 4;
            default:
                return 0;
        }
    }

}
