/*
 * Stand-in for the GuideView library's guide (com.binioter:guideview, which no registry here
 * serves): show() lays a translucent mask over the activity's window and places each component's
 * view beside the target view; dismiss() removes it. No highlight is cut out of the mask.
 */
package com.binioter.guideview;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Guide {

    private final GuideBuilder builder;
    private FrameLayout mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        if (activity == null || mask != null) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        mask = new FrameLayout(activity);
        mask.setBackgroundColor(Color.argb(builder.alpha, 0, 0, 0));
        // With overlayTarget the mask takes every touch, so nothing below it, the target included,
        // can be tapped while the guide shows.
        mask.setClickable(builder.overlayTarget);
        int[] target = new int[2];
        int width = 0;
        int height = 0;
        if (builder.targetView != null) {
            builder.targetView.getLocationInWindow(target);
            width = builder.targetView.getWidth();
            height = builder.targetView.getHeight();
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : builder.components) {
            View view = component.getView(inflater);
            view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            int x = component.getFitPosition() == 48 ? target[0] + (width - view.getMeasuredWidth()) / 2 : target[0];
            int y = component.getAnchor() == 4 ? target[1] + height : target[1] - view.getMeasuredHeight();
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = x + component.getXOffset();
            lp.topMargin = y + component.getYOffset();
            mask.addView(view, lp);
        }
        root.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mask.getParent();
        if (parent != null) {
            parent.removeView(mask);
        }
        mask = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }
}
