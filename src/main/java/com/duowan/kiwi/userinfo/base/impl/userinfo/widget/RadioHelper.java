/*
 * Turns the children of a ViewGroup into a single-choice group. Each collected child gets this
 * helper as its click listener. A click marks that child selected, clears the previous one, and
 * tells the listener the child's position among the collected views. With a non-null tag, only
 * children whose tag equals it are collected.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.widget;

import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;
import com.raldavex.collections.ListEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class RadioHelper implements View.OnClickListener {

    private String logTag = "RadioHelper";
    private Object tag;
    private ArrayList<View> views;
    private OnCheckedChangeListener listener;
    private View selectedView;
    /**
     * The number of collected views, fixed at construction. It is 0 when the group was null or
     * empty, and in that case views stays null.
     */
    private int count;

    public RadioHelper(ViewGroup viewGroup, Object tag) {
        this.tag = tag;
        collectChildren(viewGroup);
    }

    public RadioHelper(ViewGroup viewGroup) {
        this(viewGroup, null);
    }

    private void collectChildren(ViewGroup viewGroup) {
        if (viewGroup == null || viewGroup.getChildCount() < 1) {
            return;
        }
        views = new ArrayList<>();
        int size = viewGroup.getChildCount();
        for (int i = 0; i < size; i++) {
            View view = viewGroup.getChildAt(i);
            if (tag != null) {
                if (view.getTag() != null && view.getTag().equals(tag)) {
                    registerView(view);
                }
            } else {
                registerView(view);
            }
        }
        count = views.size();
        KLog.debug(logTag, "size:" + count);
    }

    private void registerView(View view) {
        view.setOnClickListener(this);
        ListEx.add(views, view);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // Clicking the already selected view changes nothing and does not call the listener again.
        if (v.equals(selectedView)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        v.setSelected(true);
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        selectedView = v;

        // The position passed on is the index among the collected views. It differs from the child
        // index when the tag filter skipped children.
        for (int i = 0; i < count; i++) {
            View view = ListEx.get(views, i, null);
            if (!v.equals(view)) {
                continue;
            }
            if (listener != null) {
                listener.onItemChecked(i, view);
            }
            break;
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Goes through performClick, so it behaves like a user tap: the listener is called, and an
     * already selected item is ignored.
     */
    public void selectItem(int index) {
        if (views == null || views.size() < index || index < 0) {
            return;
        }
        View select = ListEx.get(views, index, null);
        if (select != null) {
            select.performClick();
        }
    }

    public interface OnCheckedChangeListener {
        void onItemChecked(int position, View view);
    }

}
