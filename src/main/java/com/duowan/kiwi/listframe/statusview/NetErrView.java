/*
 * Network-error status view that shows an error icon and a tip text, both of which can be
 * overridden per call through extras. Whenever a click listener is set at view setup, clicks on
 * the whole view are forwarded to it with this view's id.
 */
package com.duowan.kiwi.listframe.statusview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.duowan.kiwi.listframe.R;

import org.jetbrains.annotations.NotNull;

public class NetErrView extends CommonView {

    public NetErrView() {
        super("");
    }

    public NetErrView(String tips) {
        super(tips);
    }

    @NotNull
    @Override
    public String getId() {
        return "internal_status_network_error";
    }

    @Override
    public void onVisibleChange(boolean visible, Bundle extras) {
        // Zero means there is no custom drawable; for example, extras without key_drawable_id give
        // 0, and the default error image is used.
        int err = 0;
        if (null != extras) {
            // The tip from extras is kept for later calls, while the drawable override applies
            // only to this call.
            tips = extras.getString("key_tips", tips);
            err = extras.getInt("key_drawable_id", 0);
        }
        if (visible) {
            if(err != 0){
                iconView.setImageResource(err);
            }else{
                iconView.setImageResource(R.drawable.list_error_img);
            }
            if (TextUtils.isEmpty(tips)) {
                tipView.setText(R.string.no_network);
            } else {
                tipView.setText(tips);
            }
        }
    }

    @Override
    public void initViews(View view) {
        super.initViews(view);
        if (getMStatusViewOnclickListener() != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getMStatusViewOnclickListener().onStatusViewClick(v, getId());
                }
            });
        }
    }
}
