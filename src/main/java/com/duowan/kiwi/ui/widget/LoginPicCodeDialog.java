/*
 * Alert dialog that holds an ImageView set by the caller and swaps in new bitmaps through
 * changeImage; a null bitmap or a view that was never set is ignored.
 */
package com.duowan.kiwi.ui.widget;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class LoginPicCodeDialog extends KiwiAlert {

    private ImageView mImageView;

    public void setImageView(ImageView imageView) {
        mImageView = imageView;
    }

    public void changeImage(Bitmap bitmap) {
        if (bitmap != null && mImageView != null) {
            mImageView.setImageBitmap(bitmap);
        }
    }

    protected LoginPicCodeDialog() {
        super(null, 0);
    }
}
