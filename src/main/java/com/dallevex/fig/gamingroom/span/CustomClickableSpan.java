/*
 * Base for clickable spans whose look comes from public fields; subclasses supply onClick.
 */
package com.dallevex.fig.gamingroom.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class CustomClickableSpan extends ClickableSpan {

    public boolean underlineText = false;//是否显示下划线，默认不显示
    public int textColor;//字体颜色
    public int pressedBgColor;//按住后的背景颜色
    public int normalBgColor;//常态下的背景颜色

    /**
     * Toggled by ClickableSpanTextView.setSpanPressed and used by updateDrawState to choose the
     * background.
     */
    public boolean pressed;

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }

    /**
     * 设置字体样式
     *
     * @param textPaint 字体样式
     */
    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(underlineText);
        // Colors default to 0, which as ARGB is fully transparent, so a span whose textColor is
        // never set draws invisible text.
        textPaint.setColor(textColor);
        textPaint.bgColor = pressed ? pressedBgColor : normalBgColor;
    }

}
