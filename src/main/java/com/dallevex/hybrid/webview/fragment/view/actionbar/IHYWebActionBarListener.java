/*
 * Receives the action bar's four button clicks; HYWebActionBar calls each only when a listener is
 * set.
 */
package com.dallevex.hybrid.webview.fragment.view.actionbar;

import android.view.View;

public interface IHYWebActionBarListener {
    void onBackBtnClick(View view);

    void onCloseBtnClick(View view);

    void onShareBtnClick(View view);

    void onRefreshBtnClick(View view);
}
