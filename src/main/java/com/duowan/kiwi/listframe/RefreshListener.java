/*
 * Callback contract for pull-to-refresh lists. startRefresh receives how new items should be
 * merged (RefreshMode) and what triggered the load (RefreshOrigin). onTwoLevel is called with the
 * SmartRefresh RefreshLayout when the layout is about to enter its second-level view.
 */
package com.duowan.kiwi.listframe;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.LineItem;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface RefreshListener<T extends LineItem> {
    /**
     * start refresh
     */
    void startRefresh(RefreshMode refreshMode, RefreshOrigin refreshOrigin);

    /**
     * 即将到二级界面时
     */
    boolean onTwoLevel(@NonNull RefreshLayout refreshlayout);

    public enum RefreshMode {
        REPLACE_ALL,
        ADD_TO_HEADER,
        ADD_TO_TAIL,
    }

    public enum RefreshOrigin {
        REFRESH_BY_USER,//主动刷新
        REFRESH_BY_LOGIN,//登录触发
        REFRESH_BY_STATUS,//状态改变触发
        REFRESH_BY_CREATED,//创建时触发
        REFRESH_BY_DEFAULT;//默认方式
    }
}
