/*
 * Base for anything that hosts widgets: each instance owns a fresh WidgetManager. It gives that
 * manager a context, a layout inflater built from that context, and view lookup by id, which
 * subclasses implement. The activity field is set only when the given context is an Activity; an
 * application context leaves it null.
 */
package com.dallevex.android.support.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * <p>
 * Android中的Activity、Fragment与Widget不是平级
 * </p>
 * <p>
 * 提供必要的接口供WidgetManager使用
 * </p>
 */

public abstract class WidgetHostCallback<H> {

    public final WidgetManager widgetManager = new WidgetManagerImpl();

    @Nullable
    public final Activity activity;
    @NonNull
    public final Context context;


    public WidgetHostCallback(@NonNull Context context) {
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        } else {
            this.activity = null;
        }

        this.context = context;
    }


    @NonNull
    public Context getContext() {
        return context;
    }

    /**
     * WidgetManager.addWidget calls this to find container views and treats a null result as a
     * missing container.
     */
    public abstract <V extends View> V findViewById(@IdRes int id);

    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }
}
