/*
 * Stand-in for the NewbieGuide library (com.app.hubert.guide; served only by JitPack, no registry
 * here). It lays guide pages over the activity content: a page is a background layout, highlight
 * rectangles drawn by the caller, and guide layouts placed beside each highlight.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide layout placed on one side of its highlight (gravity LEFT, TOP, RIGHT or BOTTOM), padding
 * pixels away from it. offsetMargin may move it further.
 */
public class RelativeGuide {

    /** Where the guide layout sits in the page: gravity and margins of its FrameLayout params. */
    public static class MarginInfo {
        public int leftMargin;
        public int topMargin;
        public int rightMargin;
        public int bottomMargin;
        public int gravity;
    }

    public HighLight highLight;
    public final int layout;
    public final int gravity;
    public int padding;

    public RelativeGuide(int layout, int gravity, int padding) {
        this.layout = layout;
        this.gravity = gravity;
        this.padding = padding;
    }

    /** Called once the margins beside the highlight are worked out; changes go into marginInfo. */
    protected void offsetMargin(MarginInfo marginInfo, ViewGroup parent, View guideLayout) {
    }

    public FrameLayout.LayoutParams layoutParams(ViewGroup parent, View guideLayout) {
        RectF rectF = highLight.getRectF(parent);
        MarginInfo info = new MarginInfo();
        switch (gravity) {
            case Gravity.LEFT:
                info.gravity = Gravity.RIGHT;
                info.rightMargin = (int) (parent.getWidth() - rectF.left + padding);
                info.topMargin = (int) rectF.top;
                break;
            case Gravity.TOP:
                info.gravity = Gravity.BOTTOM;
                info.bottomMargin = (int) (parent.getHeight() - rectF.top + padding);
                info.leftMargin = (int) rectF.left;
                break;
            case Gravity.RIGHT:
                info.leftMargin = (int) (rectF.right + padding);
                info.topMargin = (int) rectF.top;
                break;
            default:
                info.topMargin = (int) (rectF.bottom + padding);
                info.leftMargin = (int) rectF.left;
                break;
        }
        offsetMargin(info, parent, guideLayout);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, info.gravity);
        params.setMargins(info.leftMargin, info.topMargin, info.rightMargin, info.bottomMargin);
        return params;
    }
}
