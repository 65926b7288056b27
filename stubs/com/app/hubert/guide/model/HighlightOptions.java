/*
 * Stand-in for the NewbieGuide library (com.app.hubert.guide; served only by JitPack, no registry
 * here). It lays guide pages over the activity content: a page is a background layout, highlight
 * rectangles drawn by the caller, and guide layouts placed beside each highlight.
 */
package com.app.hubert.guide.model;

import com.app.hubert.guide.listener.OnHighlightDrewListener;

/** How a highlight is drawn and which guide layout stands beside it. */
public class HighlightOptions {

    public OnHighlightDrewListener onHighlightDrewListener;
    public RelativeGuide relativeGuide;

    public static class Builder {

        private final HighlightOptions options = new HighlightOptions();

        public Builder setOnHighlightDrewListener(OnHighlightDrewListener listener) {
            options.onHighlightDrewListener = listener;
            return this;
        }

        public Builder setRelativeGuide(RelativeGuide relativeGuide) {
            options.relativeGuide = relativeGuide;
            return this;
        }

        public HighlightOptions build() {
            return options;
        }
    }
}
