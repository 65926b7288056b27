/*
 * Status-view layout params that add an optional gravity, applied after the base params and only
 * when the target is a LinearLayout.
 */
package com.duowan.kiwi.listframe.statusview;

import android.view.View;
import android.widget.LinearLayout;

import com.duowan.kiwi.listframe.refresh.BaseViewParams;

public class StatusViewParams extends BaseViewParams {
    public int gravity = Integer.MIN_VALUE;

    @Override
    public void applyTo(View view) {
        super.applyTo(view);
        if (isSet(gravity) && view instanceof LinearLayout) {
            ((LinearLayout) view).setGravity(gravity);
        }
    }
}
