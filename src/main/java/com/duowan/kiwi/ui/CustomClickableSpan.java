package com.duowan.kiwi.ui;

/**
 * The clickable span that ClickableSpanTextView presses and releases, built with its text colour,
 * its background colour while pressed, and whether it is underlined. Subclasses supply onClick.
 */
public abstract class CustomClickableSpan extends com.dallevex.fig.gamingroom.span.CustomClickableSpan {

    public CustomClickableSpan(int textColor, int pressedBgColor, boolean underlineText) {
        this.textColor = textColor;
        this.pressedBgColor = pressedBgColor;
        this.underlineText = underlineText;
    }
}
