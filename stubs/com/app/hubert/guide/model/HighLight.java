/*
 * Stand-in for the NewbieGuide library (com.app.hubert.guide; served only by JitPack, no registry
 * here). It lays guide pages over the activity content: a page is a background layout, highlight
 * rectangles drawn by the caller, and guide layouts placed beside each highlight.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A highlighted rectangle of a page, in the coordinates of the view the page covers. */
public class HighLight {

    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    private final RectF rectF;
    private final Shape shape;
    private final int round;
    private final HighlightOptions options;

    HighLight(RectF rectF, Shape shape, int round, HighlightOptions options) {
        this.rectF = rectF;
        this.shape = shape;
        this.round = round;
        this.options = options;
    }

    /** The rectangle within parent, which covers the same area as the content view. */
    public RectF getRectF(View parent) {
        return rectF;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public HighlightOptions getOptions() {
        return options;
    }
}
