/*
 * Stand-in for the GuideView library's component contract (com.binioter:guideview, which no
 * registry here serves): a view that a Guide places beside its target.
 */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {
    /** 4: the view goes below the target; any other value: above it. */
    int getAnchor();

    /** 48: centred on the target; any other value: aligned with its left edge. */
    int getFitPosition();

    int getXOffset();

    int getYOffset();

    View getView(LayoutInflater inflater);
}
