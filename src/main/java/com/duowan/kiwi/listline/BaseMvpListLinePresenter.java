/*
 * Presenter contract that binds a line item without its own view binder into a view holder.
 */
package com.duowan.kiwi.listline;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.common.base.presenter.BasePresenter;
import com.duowan.kiwi.listframe.component.LineItem;

public abstract class BaseMvpListLinePresenter extends BasePresenter {
    protected abstract void bindItem(ViewHolder viewHolder, LineItem lineItem);
}
