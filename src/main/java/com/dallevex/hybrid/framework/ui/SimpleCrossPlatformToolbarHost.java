/*
 * Implements the toolbar host interface with every method body left empty, so visibility, style,
 * title, action bar and translucency calls are accepted and have no effect.
 */
package com.dallevex.hybrid.framework.ui;

public class SimpleCrossPlatformToolbarHost implements CrossPlatformToolbarHost{

    @Override
    public void setCloseButtonVisible(boolean visible) {

    }

    @Override
    public void setRefreshButtonVisible(boolean visible) {

    }

    @Override
    public void setShareButtonVisible(boolean visible) {

    }

    /**
     * Both the visible flag and the color are dropped here, and nothing is kept for later reads.
     */
    @Override
    public void setShareButtonStyle(boolean visible, DayNightColor color) {

    }

    @Override
    public void setBackButtonStyle(boolean visible, DayNightColor color) {

    }

    @Override
    public void setTitleStyle(CharSequence title, DayNightColor color) {

    }

    @Override
    public void setActionBarStyle(DayNightColor color) {

    }

    @Override
    public void setToolbarTranslucent(boolean translucent) {

    }
}
