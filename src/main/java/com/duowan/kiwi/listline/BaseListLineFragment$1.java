/*
 * Binding callback that sends each item the line adapter binds to the held fragment's bindItem,
 * which filters out nulls and self-binding items.
 */
package com.duowan.kiwi.listline;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.listframe.component.LineItem;

class BaseListLineFragment$1 implements ListLineArkAdapter.IBindViewHolderCallBack {
    private BaseListLineFragment fragment;

    BaseListLineFragment$1(BaseListLineFragment baseListLineFragment) {
        fragment = baseListLineFragment;
    }

    @Override
    public void onBindItem(ViewHolder viewHolder, LineItem lineItem) {
        fragment.bindItem(viewHolder, lineItem);
    }
    
}
