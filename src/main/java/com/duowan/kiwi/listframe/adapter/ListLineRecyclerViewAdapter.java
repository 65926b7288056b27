/*
 * Keeps an ordered list of LineItem rows and binds each row through the list line component that
 * mListLineContext picks for that item and position. The data methods come in pairs: the plain
 * ones only change mViewDataList and leave the caller to notify RecyclerView, and the AndNotify
 * ones send the matching insert, remove or full-change event themselves. When binding, the
 * component first receives the stored ListLineParams, or default ones with empty strings, and then
 * a callback that forwards clicks to mListLineCallBack. The Activity is held weakly, so binding
 * can pass null once it has been collected.
 */
package com.duowan.kiwi.listframe.adapter;

import android.app.Activity;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.IListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListLineContext;
import com.duowan.kiwi.listframe.component.ListLineParams;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 基于recycleView的 listline容器适配器。
 */

public class ListLineRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * The only data source: getItemCount, getItemViewType and binding all read it, so any change
     * made to it must be followed by a notify call before RecyclerView lays out again.
     */
    @NonNull
    public final List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> mViewDataList = new ArrayList<>();
    @NonNull
    public ListLineContext mListLineContext = new ListLineContext();
    /**
     * Held weakly so the adapter does not keep the Activity alive; get() may return null, and that
     * null is passed unchanged to bindViewHolder.
     */
    @NonNull
    public WeakReference<Activity> mActivity;
    /**
     * Stays null until setListLineParams is called, and createListLineParams then falls back to
     * default params.
     */
    public ListLineParams mListLineParams;
    //list line 点击回调接口
    public ListLineCallback mListLineCallBack;

    public ListLineRecyclerViewAdapter(@NonNull Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    /**
     * 增加数据源并且不更新UI
     *
     * @param item line item
     */
    public void add(@NonNull LineItem<? extends Parcelable, ? extends BaseLineEvent> item) {
        // Appends to the end only; call notifyRealItemRangeInsert or notifyDataSetChanged
        // afterwards, or RecyclerView's item count will be out of step.
        ListEx.add(mViewDataList, item);
    }

    /**
     * 增加数据源
     *
     * @param items 数据源
     */
    public void add(@NonNull List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> items) {
        ListEx.addAll(mViewDataList, items, false);
    }

    /**
     * 增加数据源
     *
     * @param items 数据源
     */
    public void addAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> items) {
        // This is the index of the first appended element, the size before the add. For example,
        // 3 existing items plus 2 added gives begin 3.
        final int begin = mViewDataList.size();
        ListEx.addAll(mViewDataList, items, false);
        // The count is taken from how much the list actually grew, not from items.size().
        notifyItemRangeInserted(begin, mViewDataList.size() - begin);
    }

    /**
     * 插入数据源并且不更新UI
     *
     * @param item 数据源
     */
    public void insert(@NonNull LineItem<? extends Parcelable, ? extends BaseLineEvent> item, int index) {
        ListEx.insertItem(mViewDataList, index, item);
    }

    /**
     * 添加数据源并且更新UI
     *
     * @param item 数据源
     */
    public void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends BaseLineEvent> item, int index) {
        insert(item, index);
        // Notifies only after the insert, so RecyclerView already sees the larger count when it
        // asks for the new row.
        notifyItemInserted(index);
    }

    /**
     * 添加数据源并且不更新UI
     *
     * @param items 数据源
     */
    public void insertList(@NonNull List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> items, int index) {
        ListEx.addAllAt(mViewDataList, index, items, false);
    }

    /**
     * 添加数据源并且更新UI
     *
     * @param items 数据源
     */
    public void insertListAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> items, int index) {
        insertList(items, index);
        // Unlike addAndNotify, the inserted range here is assumed to be items.size() long,
        // starting at index.
        notifyItemRangeInserted(index, items.size());
    }

    /**
     * 替换数据源并且不更新UI
     *
     * @param items 数据源
     */
    public void replace(@NonNull List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> items) {
        // Clear then add leaves the list holding exactly the given items; with no notify the views
        // still show the old rows.
        ListEx.clear(mViewDataList);
        ListEx.addAll(mViewDataList, items, false);
    }

    /**
     * 替换数据源并且更新UI
     *
     * @param items 数据源
     */
    public void replaceAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> items) {
        ListEx.clear(mViewDataList);
        ListEx.addAll(mViewDataList, items, false);
        // A full refresh, because after a wholesale replace no single insert or remove range
        // describes the change.
        notifyDataSetChanged();
    }

    /**
     * 移除数据源并且不更新UI
     *
     * @return 被移除的item，不存在时返回null
     */
    public LineItem<? extends Parcelable, ? extends BaseLineEvent> remove(LineItem<? extends Parcelable, ? extends BaseLineEvent> item) {
        // Returns null when the item is absent, without touching the list.
        int index = ListEx.indexOf(mViewDataList, item);
        if (index < 0) {
            return null;
        }
        return ListEx.removeAt(mViewDataList, index);
    }

    /**
     * 移除数据源并且更新ui
     *
     * @return true:删除成功
     */
    public boolean removeAndNotify(LineItem<? extends Parcelable, ? extends BaseLineEvent> item) {
        int index = ListEx.indexOf(mViewDataList, item);
        // An absent item gives a negative index, which the int overload turns into false without
        // sending any notification.
        return removeAndNotify(index);
    }

    /**
     * 移除数据源并且更新ui
     *
     * @return true:删除成功
     */
    public boolean removeAndNotify(int index) {
        // Only the lower bound is checked here; a non-negative index goes straight to removal and
        // notifyItemRemoved.
        if (index < 0) {
            return false;
        }
        ListEx.removeAt(mViewDataList, index);
        notifyItemRemoved(index);
        return true;
    }

    public void removeAll() {
        // Unlike clear(), this also refreshes the views, so the list shows empty at once.
        ListEx.clear(mViewDataList);
        notifyDataSetChanged();
    }

    /**
     * 删除所有的数据源
     */
    public void clear() {
        ListEx.clear(mViewDataList);
    }

    /**
     * 获取数据源
     */
    @NonNull
    public List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> getDataSource() {
        // This is the live list, not a copy; changes made through it bypass every notification.
        return mViewDataList;
    }

    /**
     * 创建数据源的copy对象
     */
    public List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> getDataSourceCopy() {
        // A snapshot: later adapter changes do not show up in it, and changes to it do not reach
        // the adapter.
        return new ArrayList<>(mViewDataList);
    }

    /**
     * 设置list line属性
     *
     * @param params params
     */
    public void setListLineParams(ListLineParams params) {
        mListLineParams = params;
    }

    /**
     * 创建listline params，未设置时返回字段均为空串的默认参数
     *
     * @return list line params
     */
    public ListLineParams createListLineParams() {
        if (mListLineParams != null) {
            // The stored instance itself is returned, so every bound row shares it.
            return mListLineParams;
        }
        // With no params set, a new default object is built on every call, which means on every
        // bind.
        ListLineParams.ListLineParamBuilder builder = new ListLineParams.ListLineParamBuilder();
        builder.setPageName("");
        builder.setModuleName("");
        builder.setSectionName("");
        builder.setTagName("");
        builder.setExtraInfo("");
        return builder.build();
    }

    /**
     * 创建转发到mListLineCallBack的callback，未设置时返回true
     *
     * @return list line callback
     */
    public ListLineCallback createEmptyListLineCallback() {
        // A new wrapper is made for each bind, and it reads mListLineCallBack only when the click
        // happens, so setting the callback later still affects rows that are already bound. With
        // no callback set, the click reports true.
        return new ListLineCallback() {
            @Override
            public boolean onClick(ClickCallBackParam callBackParam) {
                if (mListLineCallBack != null) {
                    return mListLineCallBack.onClick(callBackParam);
                }
                return true;
            }
        };
    }

    @Override
    public int getItemCount() {
        return mViewDataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Delegates with null payloads so that full and partial binds run through the same method.
        onBindViewHolder(holder, position, null);
    }

    /**
     * 获取指定位置item的viewType，越界或item为空时返回0
     *
     * @param position position
     */
    @Override
    public int getItemViewType(int position) {
        // The bounds check comes before ListEx.get; out-of-range positions and null items both map
        // to view type 0.
        if (position >= 0 && position < mViewDataList.size()) {
            LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem = ListEx.get(mViewDataList, position, null);
            if (lineItem != null) {
                return lineItem.getViewType();
            }
        }
        return 0;
    }

    /**
     * 简单封装getView,内部实现listLine逻辑
     *
     * @param holder   holder
     * @param position position
     * @param payloads payloads
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @Nullable List<Object> payloads) {
        // The component is chosen from the item and its position; if none is returned, the holder
        // is left exactly as it was.
        IListLineComponent iListLineComponent = mListLineContext.getListLineComponent(
                ListEx.get(mViewDataList, position, null), position);
        if (iListLineComponent != null) {
            // Params are handed over before bindViewHolder so the component can read them while
            // binding.
            iListLineComponent.putCompactListParams(createListLineParams());
            iListLineComponent.bindViewHolder(mActivity.get(), holder, position, createEmptyListLineCallback(), payloads);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the value getItemViewType took from the LineItem.
        return ListLineContext.createRecycleViewHolder2(parent, viewType);
    }

    /**
     * 设置list line callback
     *
     * @param lineCallback call back
     */
    @Deprecated
    public void setListLineCallback(ListLineCallback lineCallback) {
        // The field is also public, so it can be assigned directly without this setter.
        mListLineCallBack = lineCallback;
    }

    /**
     * 获取listline context里面维护了各种的list line component
     *
     * @return list line context
     */
    @NonNull
    public ListLineContext getListLineContext() {
        return mListLineContext;
    }

    /**
     * 获取指定的item
     *
     * @param id 位置
     * @return line item，不存在时返回null
     */
    @Nullable
    public LineItem<? extends Parcelable, ? extends BaseLineEvent> getItem(int id) {
        // An empty list or a negative id yields null; other ids go to ListEx.get with null as the
        // default.
        if (FP.empty(mViewDataList) || id > mViewDataList.size()) {
            return null;
        }
        if (id < 0) {
            return null;
        }
        return ListEx.get(mViewDataList, id, null);
    }

    /**
     * 更新指定的ui
     *
     * @param pos               真实的pos
     * @param changeUiInfoParam 变更
     */
    public void notifyRealItemChanged(int pos, @Nullable Object changeUiInfoParam) {
        // The payload reaches onBindViewHolder in its payloads list, allowing a partial rebind of
        // that row.
        notifyItemChanged(pos, changeUiInfoParam);
    }

    /**
     * 更新指定位置的ui
     *
     * @param pos pos
     */
    public void notifyRealItemChanged(int pos) {
        notifyItemChanged(pos);
    }

    /**
     * 更新指定的ui
     *
     * @param pos        index
     * @param itemCounts counts
     */
    public void notifyRealItemRangeInsert(int pos, int itemCounts) {
        notifyItemRangeInserted(pos, itemCounts);
    }

    public int getViewTypeCount() {
        return 0;
    }

    public int getPosition(LineItem<? extends Parcelable, ? extends BaseLineEvent> item) {
        // A negative result means the item is absent, the same way remove and removeAndNotify read
        // it.
        return ListEx.indexOf(mViewDataList, item);
    }
}
