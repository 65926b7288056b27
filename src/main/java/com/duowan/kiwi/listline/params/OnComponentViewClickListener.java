/*
 * Click and long-click handler for a list component view that forwards to a BaseLineEvent with the
 * stored activity, view key, bundle and position. Clicks pass the debounce check of the parent
 * class first; long clicks do not.
 */
package com.duowan.kiwi.listline.params;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.component.BaseLineEvent;

public class OnComponentViewClickListener extends DebounceClickListener implements View.OnLongClickListener {
    public BaseLineEvent event;
    public Activity activity;
    @NonNull
    public Bundle bundle;
    public int componentPosition;
    public String viewKey;

    public OnComponentViewClickListener(Activity activity, BaseLineEvent event, String action, @NonNull Bundle bundle, int componentPosition, String viewKey) {
        this.event = event;
        this.activity = activity;
        this.bundle = bundle;
        this.componentPosition = componentPosition;
        this.viewKey = viewKey;
    }

    @Override
    public void onDebounceClick(View view) {
        // A false result from the callback is only logged; a null event makes the click do
        // nothing.
        if (event != null && !event.clickCallback(activity, view, viewKey, bundle, componentPosition)) {
            KLog.error("OnComponentViewClickListener", "clickCallback false");
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns true, consuming the long click, only when the callback returns false; with a
        // null event or a true result the long click is passed on.
        if (null != event && !event.longClickCallback(viewKey, bundle, componentPosition)) {
            return true;
        }
        return false;
    }
}
