package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A SimpleDraweeView for list covers whose corners are rounded by the display config the image is
 * loaded with (see RoundImageViewParams); it adds nothing of its own.
 */
public class RoundCornerImageView extends SimpleDraweeView {

    public RoundCornerImageView(Context context) {
        super(context);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
