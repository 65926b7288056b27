/*
 * Contract an activity fulfils so controllers can reach its toolbar and load-state hosts.
 */
package com.dallevex.hybrid.framework.ui;

public interface CrossPlatformFragmentHost {

    String KEY_OPEN_TYPE = "com.dallevex.hybrid.framework.ui.CrossPlatformFragmentHost.KEY_OPEN_TYPE";

    CrossPlatformToolbarHost onGetToolbarHost();

    CrossPlatformFrameHost onGetFrameHost();
}
