/*
 * A flow layout that rebuilds its children from a list of items. Each item gets a view inflated
 * from the subclass's layout and filled in by bindItemView. A click on that view hands the
 * matching item to the registered listener. Subclasses supply only the layout and the binding.
 */
package com.duowan.kiwi.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.duowan.ark.ui.utils.UIUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public abstract class SimpleFlowLayout<T, VIEW extends View> extends FlowLayout {

    private OnItemClickListener<T> mOnItemClickListener;

    public SimpleFlowLayout(Context context) {
        super(context);
    }

    public SimpleFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T t);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public final void setItems(@NotNull List<T> ts) {
        // Replaces any earlier items, so an empty list leaves the layout empty.
        removeAllViews();
        for (T t : ts) {
            VIEW itemView = createItemView(t);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after
                    // setItems.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(t);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            addView(itemView);
        }
    }

    @LayoutRes
    protected abstract int getItemLayout();

    protected abstract void bindItemView(T item, VIEW itemView);

    protected VIEW createItemView(T item) {
        // Unchecked cast, so the root view of the item layout must be of the VIEW type.
        VIEW viewItem = (VIEW) UIUtils.inflate(getContext(), getItemLayout());
        bindItemView(item, viewItem);
        return viewItem;
    }

}
