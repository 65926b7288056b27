/*
 * Settings object read by CrossPlatformToolbar.setup; the fields are package-private, so only code
 * in this package reads or sets them after construction.
 */
package com.dallevex.hybrid.framework.ui;

public class CrossPlatformToolbarStyle {

    String initTitle = "";
    boolean hideBar = false;
    boolean barTranslucent = false;
    boolean hideShare = false;
    boolean showBackButton = true;
    boolean showMoreButton = false;
    boolean showShareButton = false;
    boolean showCloseButton = false;
    boolean showRefreshButton = false;

    /**
     * Shared fallback that setup uses for a null style: empty title, opaque visible bar, and only
     * the back button shown.
     */
    public static final CrossPlatformToolbarStyle DEFAULT = new CrossPlatformToolbarStyle();

    public CrossPlatformToolbarStyle() {

    }

    /**
     * Sets only the title and bar flags; the button fields keep their defaults, so back stays
     * shown and the rest stay hidden.
     */
    public CrossPlatformToolbarStyle(String initTitle, boolean hideBar, boolean barTranslucent, boolean hideShare) {
        this.initTitle = initTitle;
        this.hideBar = hideBar;
        this.barTranslucent = barTranslucent;
        this.hideShare = hideShare;
    }

    public CrossPlatformToolbarStyle(String initTitle, boolean hideBar, boolean barTranslucent, boolean hideShare, boolean showBackButton, boolean showMoreButton, boolean showShareButton, boolean showCloseButton, boolean showRefreshButton) {
        this.initTitle = initTitle;
        this.hideBar = hideBar;
        this.barTranslucent = barTranslucent;
        this.hideShare = hideShare;
        this.showBackButton = showBackButton;
        this.showMoreButton = showMoreButton;
        this.showShareButton = showShareButton;
        this.showCloseButton = showCloseButton;
        this.showRefreshButton = showRefreshButton;
    }
}
