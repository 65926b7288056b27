/*
 * Empty-list status view that shows a fixed empty icon with the tip text, falling back to a string
 * resource when the tip is empty. It can also forward clicks on the whole view to the status-view
 * click listener, passing its own id.
 */
package com.duowan.kiwi.listframe.statusview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.duowan.kiwi.listframe.R;

import org.jetbrains.annotations.NotNull;

public class EmptyView extends CommonView {

    public boolean clickEnabled = true;

    public EmptyView() {
        super("");
    }

    public EmptyView(String tips) {
        super(tips);
    }

    @NotNull
    @Override
    public String getId() {
        return "internal_status_empty";
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        // Both conditions are checked once, at setup, so no click handler is attached if clicking
        // is disabled or no listener is set yet, and later changes do not alter this view.
        if (clickEnabled && getMStatusViewOnclickListener() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMStatusViewOnclickListener().onStatusViewClick(v, getId());
                }
            });
        }
    }

    public void setClickEnabled(boolean enabled) {
        clickEnabled = enabled;
    }

    @Override
    public void onVisibleChange(boolean visible, Bundle extras) {
        if (null != extras) {
            // A tip passed in extras replaces the stored one and stays for later calls; if the key
            // is missing, the current tip is kept.
            tips = extras.getString("key_tips", tips);
        }
        if (visible) {
            iconView.setImageResource(R.drawable.x_icon_list_empty);
            if (TextUtils.isEmpty(tips)) {
                tipView.setText(R.string.empty_list);
            } else {
                tipView.setText(tips);
            }
        }
    }
}
