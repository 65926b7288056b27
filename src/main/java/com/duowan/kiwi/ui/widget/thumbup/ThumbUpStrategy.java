/*
 * Abstract strategy that binds to a ThumbUpButton, applies its state, and releases it.
 */
package com.duowan.kiwi.ui.widget.thumbup;

import com.duowan.kiwi.ui.widget.ThumbUpButton;

public abstract class ThumbUpStrategy {

    abstract public void bindButton(ThumbUpButton button);

    abstract public void applyState();

    abstract public void release();

}
