/*
 * Stand-in for the NewbieGuide library (com.app.hubert.guide; served only by JitPack, no registry
 * here). It lays guide pages over the activity content: a page is a background layout, highlight
 * rectangles drawn by the caller, and guide layouts placed beside each highlight.
 */
package com.app.hubert.guide.core;

import android.content.SharedPreferences;
import android.view.ViewGroup;

/**
 * Shows the pages of a Builder one at a time over android.R.id.content. The number of times a
 * label was shown is kept in the "NewbieGuide" preferences.
 */
public class Controller {

    private final Builder builder;
    private final SharedPreferences prefs;
    private GuideLayout current;
    private int index = -1;

    Controller(Builder builder) {
        this.builder = builder;
        this.prefs = builder.activity.getSharedPreferences("NewbieGuide", 0);
    }

    void show() {
        int shown = prefs.getInt(builder.label, 0);
        if ((!builder.alwaysShow && shown >= builder.showCounts) || builder.pages.isEmpty()) {
            return;
        }
        prefs.edit().putInt(builder.label, shown + 1).apply();
        if (builder.guideChangedListener != null) {
            builder.guideChangedListener.onShowed(this);
        }
        showPage(0);
    }

    /** Replaces the page on screen by the page at this index; past the last page it ends the guide. */
    public void showPage(int position) {
        if (position < 0 || position >= builder.pages.size()) {
            remove();
            return;
        }
        removeCurrent();
        ViewGroup content = builder.activity.findViewById(android.R.id.content);
        index = position;
        current = new GuideLayout(builder.activity, builder.pages.get(position), this);
        content.addView(current, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (builder.pageChangedListener != null) {
            builder.pageChangedListener.onPageChanged(position);
        }
    }

    /** Leaves the guide: the page is taken off the screen and the listener told. */
    public void remove() {
        if (index < 0) {
            return;
        }
        removeCurrent();
        index = -1;
        if (builder.guideChangedListener != null) {
            builder.guideChangedListener.onRemoved(this);
        }
    }

    void next() {
        showPage(index + 1);
    }

    private void removeCurrent() {
        if (current != null && current.getParent() instanceof ViewGroup) {
            ((ViewGroup) current.getParent()).removeView(current);
        }
        current = null;
    }
}
