package com.duowan.kiwi.listframe.component;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ui.widget.ViewHolder;

import java.util.List;

/**
 * Contract for a list row component. Callers may pass a null activity or callback, so
 * implementations must handle both. getViewTypeFromLineItem lets callers tell that a cached
 * component's type no longer matches its item.
 */
public interface IListLineComponent {
    /**
     * bind data to ui
     *
     * @param viewHolder    viewHolder
     * @param clickCallback clickCallBack
     */
    void bindViewHolder(@Nullable Activity activity, @NonNull ViewHolder viewHolder, final int position, @Nullable ListLineCallback clickCallback);

    /**
     * bind data to ui
     *
     * @param viewHolder    viewHolder
     * @param clickCallback clickCallBack
     */
    void bindViewHolder(@Nullable Activity activity, @NonNull ViewHolder viewHolder, final int position, @Nullable ListLineCallback clickCallback, List<Object> payloads);

    /**
     * 传入数据更新方法
     */
    void updateData(LineItem item);

    /**
     * 防止ViewType变化
     *
     * @return viewType
     */
    int getViewTypeFromLineItem();

    /**
     * 在bindViewHolderInner内可以携带一些兼容性的参数，来操作额外的一些属性（例如数据totalCount）
     *
     * @param compactListParams
     */
    void putCompactListParams(Object compactListParams);
}
