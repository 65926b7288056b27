/*
 * Shared base for status views that show an icon and a tip text. It keeps the tip string and
 * inflates either the nested or the plain empty-state layout. Once the view exists it looks up the
 * icon and tip views and applies optional layout params, and subclasses fill those views when
 * visibility changes.
 */
package com.duowan.kiwi.listframe.statusview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.statusview.base.BaseStatusView;

import org.jetbrains.annotations.NotNull;

public abstract class CommonView extends BaseStatusView {

    public String tips;

    public ImageView iconView;

    public TextView tipView;

    public boolean nested = false;

    public StatusViewParams viewParams;

    public CommonView(String tips) {
        this.tips = tips;
    }

    @Override
    public int getViewType() {
        return R.layout.status_list_view_empty;
    }

    @NotNull
    @Override
    public View onCreateView(@NotNull ViewGroup parent) {
        // nested is read only here, so setNested has to be called before the view is inflated to
        // have any effect.
        return LayoutInflater.from(parent.getContext()).inflate(nested?R.layout.nested_status_view_empty:R.layout.status_list_view_empty, parent, false);
    }

    @Override
    public void onViewCreated(@NotNull View view) {
        initViews(view);
    }

    public void initViews(View root) {
        if (null == root) {
            return;
        }
        iconView = (ImageView) root.findViewById(R.id.iv_status_empty);
        tipView = (TextView) root.findViewById(R.id.tv_status_empty);
        // Params are applied only at view setup; calling setViewParams afterwards leaves an
        // existing view unchanged.
        if (viewParams != null) {
            viewParams.applyTo(root.findViewById(R.id.status_inner_view));
        }
    }

    public void setNested(boolean nested) {
        this.nested = nested;
    }

    public void setViewParams(StatusViewParams viewParams) {
        this.viewParams = viewParams;
    }



}
