/*
 * Plain-text toast strategy that inflates the fig_toast_normal layout and writes the info's text
 * into its fig_toast_content view. A null view or info leaves the view unchanged.
 */
package com.dallevex.fig.gamingroom.impl.utils;

import android.view.View;
import android.widget.TextView;

import com.dallevex.fig.gamingroom.impl.R;

public class NormalStrategy extends IShowToastStrategy.BaseStrategy<ToastInfo> {

    @Override
    protected int getLayoutId() {
        return R.layout.fig_toast_normal;
    }

    @Override
    public void fillView(View view, ToastInfo info) {
        if (view == null || info == null) {
            return;
        }
        TextView tv = view.findViewById(R.id.fig_toast_content);
        tv.setText(info.text);
    }
}
