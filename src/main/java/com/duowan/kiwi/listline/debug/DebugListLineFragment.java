/*
 * Debug list screen that shows a single thin empty-state line so its height mode can be checked.
 * Two buttons flip the isMatchParent flag. The next refreshData call clears mDataList, adds one
 * item built by EmptyThinParser with either full-window or wrap-content height, and hands the list
 * to setData. The presenter it creates binds nothing, so all output comes from the line item
 * itself.
 */
package com.duowan.kiwi.listline.debug;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;

import com.duowan.biz.ui.PullFragment;
import com.duowan.kiwi.base.listline.api.R;
import com.duowan.kiwi.common.base.presenter.BasePresenter;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listline.BaseMvpListLineFragment;
import com.duowan.kiwi.listline.parsers.EmptyThinParser;
import com.raldavex.collections.ListEx;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class DebugListLineFragment extends BaseMvpListLineFragment implements View.OnClickListener {
    Button mMatchParentButton;
    Button mResetButton;
    /**
     * Set by the buttons and read only in refreshData, so a tap changes nothing on screen until
     * the next refresh.
     */
    private boolean isMatchParent;
    /**
     * Reused on every refresh: it is cleared and refilled with exactly one item rather than
     * reallocated.
     */
    private List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> mDataList = new ArrayList<>();

    @Override
    public BasePresenter onCreatePresenter() {
        return createPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.list_line_debug_fragment;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both buttons must exist in list_line_debug_fragment; a missing id gives null, and the
        // setOnClickListener call below then fails.
        mMatchParentButton = (Button) view.findViewById(R.id.btn_debug_match_parent);
        mResetButton = (Button) view.findViewById(R.id.btn_debug_reset);

        mMatchParentButton.setOnClickListener(this);
        mResetButton.setOnClickListener(this);
    }

    @Override
    public void refreshData(PullFragment.RefreshType refreshType) {
        ListEx.clear(mDataList);
        if (isMatchParent) {
            ListEx.add(mDataList, EmptyThinParser.createThinEmpty(true));
        } else {
            ListEx.add(mDataList, EmptyThinParser.createThinEmpty(false));
        }
        setData(mDataList);
    }

    protected DebugListLinePresenter createPresenter() {
        return new DebugListLinePresenter();
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_debug_match_parent) {
            isMatchParent = true;
        } else if (viewId == R.id.btn_debug_reset) {
            isMatchParent = false;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
