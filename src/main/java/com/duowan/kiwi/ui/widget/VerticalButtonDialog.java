package com.duowan.kiwi.ui.widget;

import android.content.Context;

import com.duowan.biz.ui.R;

/**
 * A KiwiAlert whose buttons stand one above another, positive first.
 */
public class VerticalButtonDialog extends KiwiAlert {

    public VerticalButtonDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public int getLayoutId() {
        return R.layout.kiwi_vertical_button_alert;
    }
}
