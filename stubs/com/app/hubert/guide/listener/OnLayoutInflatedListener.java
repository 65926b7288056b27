/*
 * Stand-in for the NewbieGuide library (com.app.hubert.guide; served only by JitPack, no registry
 * here). It lays guide pages over the activity content: a page is a background layout, highlight
 * rectangles drawn by the caller, and guide layouts placed beside each highlight.
 */
package com.app.hubert.guide.listener;

import android.view.View;

import com.app.hubert.guide.core.Controller;

public interface OnLayoutInflatedListener {
    /** view is the page's background layout, null when the page has none. */
    void onLayoutInflated(View view, Controller controller);
}
