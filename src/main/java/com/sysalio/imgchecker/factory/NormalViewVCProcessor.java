/*
 * Uses the same surplus measurement as the ImageView processor, but on any view's background
 * bitmap, and gives a matching size description.
 */
package com.sysalio.imgchecker.factory;

import android.graphics.Bitmap;
import android.view.View;

import com.sysalio.imgchecker.util.BitmapUtils;
import com.sysalio.imgchecker.util.ViewUtils;

public class NormalViewVCProcessor implements IVCProcessor<View> {

    @Override
    public int measureOverhead(View target) {
        // Zero-sized views return 0, because getArea would report 0 and the whole bitmap would
        // count as surplus.
        if (target.getWidth() == 0 || target.getHeight() == 0) {
            return 0;
        }

        Bitmap bitmap = BitmapUtils.getBitmap(ViewUtils.getBackground(target));
        if (bitmap == null) {
            return 0;
        }

        int pixelCount = BitmapUtils.pixelCount(bitmap);
        int viewArea = ViewUtils.getArea(target);
        // For example, a 200×200 RGB_565 background on a 100×100 view gives 30,000 surplus pixels,
        // times 2 bytes, so 60,000 bytes.
        int overheadPixelCount = pixelCount - viewArea;
        if (overheadPixelCount > 0) {
            return BitmapUtils.getByteCount(overheadPixelCount, bitmap.getConfig());
        } else {
            return 0;
        }
    }

    @Override
    public String describe(View target) {
        Bitmap bitmap = BitmapUtils.getBitmap(ViewUtils.getBackground(target));
        if (bitmap == null || target == null) {
            return "";
        }

        // Has no trailing newline, unlike the ImageView processor's description.
        return String.format("Bitmap Width:%s, Height:%s\nImageView Width: %s, Height:%s",
                bitmap.getWidth(), bitmap.getHeight(), target.getWidth(), target.getHeight());
    }

}
