/*
 * Defines an adapter that holds line items, with calls to set, insert, replace, append, clear and
 * read the data, plus RecyclerView-style notify calls for whole or ranged changes. The async flags
 * on replace and append leave the choice of thread to each implementation.
 */
package com.duowan.kiwi.listline;

import android.os.Parcelable;

import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

public interface BaseDiscoveryAdapter {

    void clear();

    void setDataSource(List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> lineItems);

    void insertData(List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> lineItems, int position);

    void replaceData(List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> lineItems, boolean async);

    List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> getDataSource();

    void appendData(List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> lineItems, boolean async);

    int getItemCount();

    void notifyDataSetChanged();

    void notifyItemChanged(int position);

    void notifyItemRangeChanged(int position, int count);

    void notifyItemRangeInserted(int position, int count);
}
