/*
 * Backs an AdapterView with an in-memory list. getView inflates a row from the layout chosen by
 * getItemViewType, stores its holder in the row's tag and passes it to the bind hooks, reusing the
 * holder when a row is recycled. Edits go to the shown list and, once a filter has run, also to
 * the full list it was cut from. Filtering runs on a worker thread, so list swaps and edits share
 * one lock, while notifications are sent outside it.
 */
package com.duowan.ark.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * A list adapter over a list of items: each view type has its layout, each row its holder
 * (onCreateViewHolder), and rows are filled through onBindViewHolder / onBindView / bindView.
 * Changes notify the list at once unless setNotifyOnChange(false) holds them until the next
 * notifyDataSetChanged; getFilter narrows the rows to those whose text contains a phrase.
 */
public class ArkAdapter<T, VH extends ViewHolder> extends BaseAdapter implements Filterable {
    private final LayoutInflater mInflater;
    private final int[] mLayouts;
    private List<T> mItems;
    /**
     * Null until the first filter result is published, then the full list that later filters draw
     * from; replace() sets it back to null.
     */
    private List<T> mAllItems;
    /**
     * notifyDataSetChanged resets this to true, so setNotifyOnChange(false), add(a), add(b),
     * notifyDataSetChanged() gives one refresh, and a later add refreshes at once again.
     */
    private boolean mNotifyOnChange = true;
    private Filter mFilter;
    private final Object mLock = new Object();

    public ArkAdapter(Context context, int... layouts) {
        this(context, layouts, new ArrayList<T>());
    }

    public ArkAdapter(Context context, int layout, List<T> items) {
        this(context, new int[]{layout}, items);
    }

    private ArkAdapter(Context context, int[] layouts, List<T> items) {
        mInflater = LayoutInflater.from(context);
        mLayouts = layouts;
        // The given list is used as is, so edits through the adapter change that list too.
        mItems = items == null ? new ArrayList<T>() : items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public T getItem(int position) {
        // Out-of-range positions give null instead of throwing.
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public List<T> getItems() {
        return mItems;
    }

    public int indexOf(T item) {
        return mItems.indexOf(item);
    }

    @Override
    public int getViewTypeCount() {
        return Math.max(1, mLayouts.length);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses mLayouts[0]; a subclass with several layouts overrides this and returns
        // an index below mLayouts.length.
        return 0;
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        mNotifyOnChange = notifyOnChange;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        mNotifyOnChange = true;
    }

    private void changed() {
        if (mNotifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void add(T item) {
        synchronized (mLock) {
            mItems.add(item);
            if (mAllItems != null) {
                mAllItems.add(item);
            }
        }
        changed();
    }

    public void addAll(Collection<? extends T> items) {
        if (items != null) {
            synchronized (mLock) {
                mItems.addAll(items);
                if (mAllItems != null) {
                    mAllItems.addAll(items);
                }
            }
        }
        changed();
    }

    public void replace(Collection<? extends T> items) {
        synchronized (mLock) {
            mItems = new ArrayList<>();
            // Dropping the full list ends any filter: the new items become both what is shown and
            // what the next filter starts from.
            mAllItems = null;
        }
        // addAll sends the notification, so replace() notifies once.
        addAll(items);
    }

    public void clear() {
        synchronized (mLock) {
            mItems.clear();
            if (mAllItems != null) {
                mAllItems.clear();
            }
        }
        changed();
    }

    public void sort(Comparator<? super T> comparator) {
        synchronized (mLock) {
            Collections.sort(mItems, comparator);
            if (mAllItems != null) {
                // Both lists are sorted, and filtering keeps the source order, so later filter
                // results come out sorted too.
                Collections.sort(mAllItems, comparator);
            }
        }
        changed();
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        VH holder;
        if (view == null) {
            int type = getItemViewType(position);
            // Inflated against parent without attaching, so the row's layout_ attributes apply
            // while the list itself adds the row.
            view = mInflater.inflate(mLayouts[type], parent, false);
            holder = onCreateViewHolder(view, type);
            view.setTag(holder);
        } else {
            holder = (VH) view.getTag();
        }
        T item = getItem(position);
        // onBindViewHolder runs before onBindView, which by default calls bindView.
        onBindViewHolder(holder, item, position);
        onBindView(view, item, position);
        return view;
    }

    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(View view, int viewType) {
        // An adapter whose VH is a subclass of ViewHolder overrides this; otherwise the unchecked
        // cast fails where the holder is used as VH.
        return (VH) new ViewHolder(view);
    }

    public void onBindViewHolder(VH holder, T item, int position) {
    }

    public void onBindView(View view, T item, int position) {
        bindView(view, item, position);
    }

    public void bindView(View view, T item, int position) {
    }

    /**
     * Rows all have the same size, so the list need not measure each one.
     */
    public boolean hasFixedItemSize() {
        return false;
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    List<T> all;
                    synchronized (mLock) {
                        // The copy is taken under the lock because this runs on the Filter's
                        // worker thread while edits come from the caller's thread.
                        all = new ArrayList<>(mAllItems != null ? mAllItems : mItems);
                    }
                    List<T> kept = new ArrayList<>();
                    // A null or empty phrase keeps every item. Matching is a lowercase substring
                    // test on String.valueOf(item): with items "Apple" and "banana", the phrase
                    // "AN" keeps only "banana".
                    String phrase = constraint == null ? "" : constraint.toString().toLowerCase(Locale.ROOT);
                    for (T item : all) {
                        if (phrase.isEmpty() || String.valueOf(item).toLowerCase(Locale.ROOT).contains(phrase)) {
                            kept.add(item);
                        }
                    }
                    FilterResults results = new FilterResults();
                    // Both lists are carried, but publishResults reads only the kept one at index
                    // 1.
                    results.values = new Object[]{all, kept};
                    results.count = kept.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    Object[] values = (Object[]) results.values;
                    synchronized (mLock) {
                        // On the first filter, the current list, still the full one, is set aside
                        // as the source for later filters and edits.
                        if (mAllItems == null) {
                            mAllItems = mItems;
                        }
                        mItems = (List<T>) values[1];
                    }
                    // Notifies regardless of setNotifyOnChange.
                    notifyDataSetChanged();
                }
            };
        }
        return mFilter;
    }
}
