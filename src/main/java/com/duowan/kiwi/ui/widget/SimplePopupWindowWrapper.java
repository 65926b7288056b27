package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow whose content and window settings come from the subclass: the content view is
 * built on the first show, and the window is configured before it shows.
 */
public abstract class SimplePopupWindowWrapper {

    protected final Context mContext;
    private PopupWindow mPopupWindow;

    public SimplePopupWindowWrapper(Context context) {
        mContext = context;
    }

    public abstract View createContentView();

    public abstract void configureWindow(PopupWindow pw);

    /** Shows the popup below anchor, moved by xOffset and yOffset. */
    public void showPopup(View anchor, int xOffset, int yOffset) {
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(createContentView());
            configureWindow(mPopupWindow);
        }
        mPopupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    public void dismiss() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
