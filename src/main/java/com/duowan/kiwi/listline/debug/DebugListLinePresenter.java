/*
 * Presenter for the debug list; its bindItem is empty, so rows show only what their line item
 * components render themselves.
 */
package com.duowan.kiwi.listline.debug;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listline.BaseMvpListLinePresenter;

public class DebugListLinePresenter extends BaseMvpListLinePresenter {

    @Override
    public void bindItem(ViewHolder holder, LineItem lineItem) {

    }

}
