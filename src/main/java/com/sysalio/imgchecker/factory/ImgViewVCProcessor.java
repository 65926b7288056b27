/*
 * Measures how many bytes an ImageView's drawable bitmap spends on pixels beyond the view's own
 * area, and formats both sizes for the report.
 */
package com.sysalio.imgchecker.factory;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.sysalio.imgchecker.util.BitmapUtils;
import com.sysalio.imgchecker.util.ViewUtils;

public class ImgViewVCProcessor implements IVCProcessor<ImageView> {

    @Override
    public String describe(ImageView target) {
        Bitmap bitmap = BitmapUtils.getBitmap(ViewUtils.getImageDrawable(target));
        if (bitmap == null || target == null) {
            return "";
        }

        return String.format("Bitmap Width:%s, Height:%s\nImageView Width: %s, Height:%s\n",
                bitmap.getWidth(), bitmap.getHeight(), target.getWidth(), target.getHeight());
    }

    @Override
    public int measureOverhead(ImageView target) {
        // A view that is not laid out has zero size, and getArea would then give 0, so the whole
        // bitmap would count as surplus. Returning 0 here avoids that.
        if (target.getWidth() == 0 || target.getHeight() == 0) {
            return 0;
        }

        Bitmap bitmap = BitmapUtils.getBitmap(ViewUtils.getImageDrawable(target));
        if (bitmap == null) {
            return 0;
        }

        int pixelCount = BitmapUtils.pixelCount(bitmap);
        int viewArea = ViewUtils.getArea(target);
        // Compares total pixel counts, not each side. A 1000×1000 ARGB_8888 bitmap in a 500×500
        // view gives 750,000 surplus pixels, times 4 bytes, so 3,000,000 bytes.
        int overheadPixelCount = pixelCount - viewArea;
        if (overheadPixelCount > 0) {
            return BitmapUtils.getByteCount(overheadPixelCount, bitmap.getConfig());
        } else {
            return 0;
        }
    }

}
