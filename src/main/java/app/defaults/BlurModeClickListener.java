/*
 * Click listener that captures a blur view, a blur mode, a position and two views when built. On
 * every click it passes them, plus the clicked view, to BlurDetailView._init_$lambda_0.
 */
package app.defaults;

import android.view.View;
import android.widget.LinearLayout;

import com.guoxiaoxing.phoenix.picture.edit.widget.blur.BlurDetailView;
import com.guoxiaoxing.phoenix.picture.edit.widget.blur.BlurMode;

/**
 * Forwards clicks to {@link BlurDetailView}.
 */
public final class BlurModeClickListener implements View.OnClickListener {

    public final BlurDetailView blurDetailView;
    public final BlurMode blurMode;
    public final int position;
    public final View textView;
    public final LinearLayout linearLayout;

    public BlurModeClickListener(BlurDetailView blurDetailView, BlurMode blurMode,
                                 int position, View textView, LinearLayout linearLayout) {
        this.blurDetailView = blurDetailView;
        this.blurMode = blurMode;
        this.position = position;
        this.textView = textView;
        this.linearLayout = linearLayout;
    }

    @Override
    public final void onClick(View v) {
        // The captured values are fixed at construction, so each click reuses the same mode,
        // position and views, and only v differs between calls.
        BlurDetailView._init_$lambda_0(this.blurDetailView, blurMode,
                position, textView, linearLayout, v);
    }
}
