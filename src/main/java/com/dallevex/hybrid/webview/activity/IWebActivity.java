/*
 * Contract for a web host activity that toggles whether its navigation bar is translucent.
 */
package com.dallevex.hybrid.webview.activity;

/**
 * @see com.dallevex.hybrid.webview.fragment.view.actionbar.HYWebActionBar#setNavigationBarTranslucent
 */
public interface IWebActivity {


    void setNavigationBarTranslucent(boolean translucent);

}
