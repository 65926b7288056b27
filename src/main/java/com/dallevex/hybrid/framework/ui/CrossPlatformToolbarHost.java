/*
 * Styling operations a controller may apply to the toolbar; the activity's host forwards them to
 * CrossPlatformToolbar, which also implements them directly. There, a null DayNightColor leaves
 * colours unchanged.
 */
package com.dallevex.hybrid.framework.ui;

public interface CrossPlatformToolbarHost {

    void setTitleStyle(CharSequence title, DayNightColor dayNightColor);

    void setActionBarStyle(DayNightColor dayNightColor);

    void setShareButtonStyle(boolean visible, DayNightColor dayNightColor);

    void setBackButtonStyle(boolean visible, DayNightColor dayNightColor);

    void setToolbarTranslucent(boolean translucent);

    void setRefreshButtonVisible(boolean visible);

    void setShareButtonVisible(boolean visible);

    void setCloseButtonVisible(boolean visible);
}
