/*
 * Adapts a list of LineItem objects to a ListView-style BaseAdapter. getView goes to obtainView,
 * which inflates the layout id found by indexing viewTypes with the item's view type and keeps the
 * holder in the row's R.id.item_tag tag. The holder is then bound through bindHolder and
 * bindViewHolder2, which set an optional height and hand the item to the component from
 * lineContext. Mutations take the lock, work on getActiveList (dataList when set, otherwise
 * dataSource) and then call notifyDataSetChanged while notifyEnabled is true. getCount and getItem
 * read dataSource directly.
 */
package com.duowan.kiwi.listframe.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.BaseViewObject;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListLineContext;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ArrayEx;
import com.raldavex.collections.ListEx;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListLineListViewAdapter<VH extends ViewHolder> extends BaseAdapter {
    /**
     * Supplies the component that binds each item in bindViewHolder2.
     */
    @NonNull
    public ListLineContext lineContext = new ListLineContext();
    public LayoutInflater inflater;
    /**
     * Layout resource ids indexed by view type; its length is also the getViewTypeCount() result.
     */
    public int[] viewTypes;
    public List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> dataSource;
    public View listView;
    /**
     * Guards the list changes in addAll, insert, remove and replace; the notify in each runs after
     * the lock is released.
     */
    public final Object lock = new Object();
    /**
     * Set to false to make the mutators skip their notify, for example to batch several changes.
     */
    public boolean notifyEnabled = true;

    public WeakReference<Activity> activityRef;
    /**
     * When non-null, it takes the place of dataSource as the list that mutations and
     * getDataSourceCopy use.
     */
    public ArrayList<LineItem<? extends Parcelable, ? extends BaseLineEvent>> dataList;

    public ListLineListViewAdapter(Activity activity) {
        this(activity, new ArrayList());
    }

    /**
     * activity must be non-null, because it is dereferenced at once to get the LayoutInflater;
     * only a weak reference is kept afterwards.
     */
    public ListLineListViewAdapter(Activity activity, List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> list) {
        this.activityRef = new WeakReference(activity);
        this.inflater = (LayoutInflater)this.activityRef.get().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.viewTypes = ListLineContext.getListResourceIds2();
        this.dataSource = list;
    }


    /**
     * Builds a new callback for each bind whose onClick returns true for every click.
     */
    public final ListLineCallback createCallback() {
        return new ListLineCallback() {
            @Override
            public boolean onClick(ListLineCallback.ClickCallBackParam param) {
                return true;
            }
        };
    }

    /**
     * Null holders are skipped; mPosition records the index the holder was last bound to.
     */
    public final void bindHolder(VH viewHolder, LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem, int index) {
        if (viewHolder != null) {
            viewHolder.mPosition = index;
            this.bindViewHolder2(viewHolder, lineItem, index);
        }
    }

    public void addAll(Collection<LineItem<? extends Parcelable, ? extends BaseLineEvent>> items) {
        Object lockObject = this.lock;
        synchronized(lockObject){ this.appendItems(items); }
        if (this.notifyEnabled) {
            this.notifyDataSetChanged();
        }

    }

    /**
     * Null or empty input does nothing. Both callers, addAll and replace, hold lock while calling
     * this.
     */
    public final void appendItems(Collection<LineItem<? extends Parcelable, ? extends BaseLineEvent>> items) {
        if (!FP.empty(items)) {
            List list = this.getActiveList();
            if (list != null) {
                ListEx.addAll(list, items, false);
            }

        }
    }

    public final void clearItems() {
        List list = this.getActiveList();
        if (list != null) {
            ListEx.clear(list);
        }

    }

    /**
     * A new row is inflated with the parent supplying layout params but is not attached, and its
     * holder is stored in the tag. A recycled convertView reuses the stored holder, which relies
     * on ListView handing back rows of the same view type. Either way the holder is rebound to the
     * current position.
     */
    public final View obtainView(int position, View convertView, ViewGroup parent, int layoutId) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = this.inflater.inflate(layoutId, parent, false);
            holder = this.createViewHolder(convertView, position);
            convertView.setTag(R.id.item_tag, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.item_tag);
        }

        this.bindHolder((VH) holder, (LineItem)this.getItem(position), position);
        return convertView;
    }

    public final VH createViewHolder(View view, int position) {
        VH holder = this.createHolder(view, position);
        if (holder != null) {
            holder.mItemViewType = this.getItemViewType(position);
        }

        return holder;
    }

    public final List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> getActiveList() {
        return (List)(this.dataList == null ? this.dataSource : this.dataList);
    }

    /**
     * BaseViewObject.viewType is used here as a height. Integer.MIN_VALUE leaves the layout height
     * untouched, and -1 means the list's measured height, so a list measured at 1200 px gives a
     * 1200 px row. Any other value is set as the height. Nothing happens while listView is null.
     */
    public final void tryBindItemHeight(ViewHolder holder, LineItem lineItem) {
        if (this.listView != null) {
            if (lineItem.getViewObject() instanceof BaseViewObject) {
                int height = ((BaseViewObject)lineItem.getViewObject()).viewType;
                if (height == Integer.MIN_VALUE) {
                    return;
                }

                if (height == -1) {
                    height = this.listView.getMeasuredHeight();
                }

                KLog.debug("ListLineListViewAdapter", "tryBindItemHeight,item class:%s,height:%s", new Object[]{lineItem.getViewObject().getClass().getName(), height});
                holder.itemView.getLayoutParams().height = height;
            }
        }

    }

    @Override
    public int getCount() {
        return this.dataSource == null ? 0 : this.dataSource.size();
    }

    @Override
    public long getItemId(int position) {
        return (long)position;
    }

    /**
     * Returns 0 for positions with no item.
     */
    @Override
    public int getItemViewType(int position) {
        return this.getItem(position) != null ? this.getItem(position).getViewType() : 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return this.obtainView(position, convertView, parent, ArrayEx.getInt(this.viewTypes, this.getItemViewType(position), 0));
    }

    /**
     * ListView needs every getItemViewType result to lie between 0 and this count minus one.
     */
    @Override
    public int getViewTypeCount() {
        return this.viewTypes.length;
    }

    @Deprecated
    public List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> getDataSourceLegacy() {
        return this.getActiveList();
    }

    /**
     * Returns a shallow copy, a new ArrayList over the same LineItem objects, or null when there
     * is no active list.
     */
    public List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> getDataSourceCopy() {
        List list = this.getActiveList();
        return list != null ? new ArrayList(list) : null;
    }

    /**
     * Bounds-checked against dataSource only; negative or past-the-end positions give null.
     */
    @Override
    public LineItem<? extends Parcelable, ? extends BaseLineEvent> getItem(int position) {
        return this.dataSource != null && position <= this.dataSource.size() + -1 && position >= 0 ? (LineItem)ListEx.get(this.dataSource, position, null) : null;
    }

    /**
     * The index is clamped into 0..size: on a 3-item list, index 7 inserts at 3 and -2 inserts at
     * 0.
     */
    public void insert(LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem, int index) {
        Object lockObject = this.lock;
        synchronized(lockObject){
            List list = this.getActiveList();
            if (list != null) {
                if (index < 0) {
                    index = 0;
                }
                ListEx.insertItem(list, index > list.size() ? list.size() : index, lineItem);
            }
        }
        if (this.notifyEnabled) {
            this.notifyDataSetChanged();
        }
    }

    public void bindViewHolder2(VH viewHolder, LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem, int index) {
        this.tryBindItemHeight(viewHolder, lineItem);
        this.lineContext.getListLineComponent(lineItem, index).bindViewHolder(this.activityRef.get(), viewHolder, index, this.createCallback());
    }

    /**
     * Each notify sets notifyEnabled back to true, so turning it off suppresses only the mutations
     * before the next explicit notify.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        this.notifyEnabled = true;
    }


    /**
     * ListLineContext chooses the holder class from the item's view type.
     */
    public VH createHolder(View view, int index) {
        return (VH) ListLineContext.createListViewHolder2(view, this.getItemViewType(index));
    }

    /**
     * Removes by object through ListEx.remove; the notify follows outside the lock.
     */
    public void remove(LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem) {
        Object lockObject = this.lock;
        synchronized(lockObject){
            List list = this.getActiveList();
            if (list != null) {
                ListEx.remove(list, lineItem);
            }
        }
        if (this.notifyEnabled) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Clearing and appending happen under a single hold of lock, so no other locked mutator runs
     * between them, and one notify covers both steps.
     */
    public void replace(Collection<LineItem<? extends Parcelable, ? extends BaseLineEvent>> items) {
        Object lockObject = this.lock;
        synchronized(lockObject){
            this.clearItems();
            this.appendItems(items);
        }
        if (this.notifyEnabled) {
            this.notifyDataSetChanged();
        }

    }
}
