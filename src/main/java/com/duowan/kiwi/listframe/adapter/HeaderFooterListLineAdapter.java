/*
 * Wraps an inner ListLineRecyclerViewAdapter and lays out adapter positions as header, then inner
 * items, then footer; the add methods keep at most one header and one footer view. Data calls such
 * as add, insert, replace and remove go straight to the inner adapter. mDataObserver, registered
 * on the inner adapter in setAdapter, re-issues its change notifications shifted by the header
 * count. View types are split into bands so onCreateViewHolder can tell the three kinds apart:
 * headers from Integer.MIN_VALUE, footers from one above it, and inner types raised by
 * Integer.MAX_VALUE / 2. Header and footer changes run on the main thread, posting there when
 * called from another thread.
 */
package com.duowan.kiwi.listframe.adapter;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.List;

public class HeaderFooterListLineAdapter extends ListLineRecyclerViewAdapter {
    public static final String TAG = HeaderFooterListLineAdapter.class.getSimpleName();

    /**
     * Set through setAdapter, which also moves mDataObserver to the new adapter; assigning the
     * field directly would leave the observer on the old adapter.
     */
    public ListLineRecyclerViewAdapter mInnerAdapter;
    /**
     * The size of this list is the offset between outer adapter positions and inner indexes
     * throughout the class.
     */
    public ArrayList<View> mHeaderViews = new ArrayList();
    public ArrayList<View> mFooterViews = new ArrayList();
    // Forwards inner adapter changes, shifted past the header views.
    public RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            // A full refresh carries no positions, so nothing needs shifting.
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            super.onItemRangeChanged(positionStart, itemCount);
            // Example: with one header, an inner change at index 2 is reported at outer position
            // 3.
            notifyItemRangeChanged(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            super.onItemRangeInserted(positionStart, itemCount);
            notifyItemRangeInserted(positionStart + getHeaderViewsCount(), itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount);
            int headerViewsCount = getHeaderViewsCount();
            // A move is re-sent as a range change starting at the shifted source position, with
            // toPosition plus the header count plus itemCount as the count. The rows are rebound
            // rather than animated as a move.
            notifyItemRangeChanged(fromPosition + headerViewsCount, toPosition + headerViewsCount + itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            super.onItemRangeRemoved(positionStart, itemCount);
            notifyItemRangeRemoved(positionStart + getHeaderViewsCount(), itemCount);
        }
    };
    /**
     * Equal to Integer.MIN_VALUE. Header types are position plus this value, so the single header
     * at position 0 has exactly this type.
     */
    public static final int TYPE_HEADER_VIEW = 0x80000000;
    /**
     * One above TYPE_HEADER_VIEW; footer types count up from here by footer index.
     */
    public static final int TYPE_FOOTER_VIEW = 0x80000001;

    /**
     * mInnerAdapter is still null at this point, so setAdapter skips its unregister step and
     * registers the observer on a fresh, empty inner adapter.
     */
    public HeaderFooterListLineAdapter(@NonNull Activity activity) {
        super(activity);
        setAdapter(new ListLineRecyclerViewAdapter(activity));
    }

    /**
     * Must run on the main thread; addFooterView ensures that. A null view throws, and a second
     * footer is logged and ignored. After the add, getItemCount() - 1 is the footer's position: 1
     * header plus 3 items gives 4.
     */
    private void addFooterViewInMainThread(View pin){
        KLog.info(TAG, "addFooterViewInMainThread start");
        if (pin == null) {
            throw new RuntimeException("footer is null");
        } else {
            if (FP.empty(mFooterViews)) {
                ListEx.add(mFooterViews, pin);
                notifyItemInserted(getItemCount() - 1);
            } else {
                KLog.info(TAG, "footView is not empty");
            }
        }
        KLog.info(TAG, "addFooterViewInMainThread end");
    }

    /**
     * A null view throws and a second header is logged and ignored; the header always occupies
     * position 0.
     */
    private void addHeaderViewInMainThread(View pin){
        if (pin == null){
            throw new RuntimeException("header is null");
        }
        if (FP.empty(mHeaderViews)){
            ListEx.add(mHeaderViews, pin);
            notifyItemInserted(0);
        } else {
            KLog.info(TAG, "header is not empty");
        }
    }

    /**
     * The argument is not used; whatever footer is present is removed. The list is cleared first,
     * so getItemCount() then equals the footer's former position. With 1 header and 3 items, the
     * count drops from 5 to 4, which was the footer's index.
     */
    private void removeFooterViewInMainThread(View pin){
        if (mFooterViews.size() > 0){
            ListEx.clear(mFooterViews);
            notifyItemRemoved(getItemCount());
        } else {
            KLog.info(TAG, "remove footView is empty");
        }
    }

    /**
     * Like removeFooterViewInMainThread, this ignores the argument and removes whatever header
     * sits at position 0.
     */
    private void removeHeaderViewInMainThread(View pin){
        if (mHeaderViews.size() > 0){
            ListEx.clear(mHeaderViews);
            notifyItemRemoved(0);
        }
        else {
            KLog.info(TAG, "remove header is empty");
        }
    }

    @Override
    public void add(@NonNull LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem) {
        mInnerAdapter.add(lineItem);
    }

    @Override
    public void addAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> items) {
        mInnerAdapter.addAndNotify(items);
    }

    /**
     * Off the main thread, the work is posted through KHandlerThread.runOnMainThread, so the
     * footer may not be added yet when this returns. On the main thread it runs at once.
     */
    public void addFooterView(final View pin){
        if(Looper.myLooper() != Looper.getMainLooper()){
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    addFooterViewInMainThread(pin);
                }
            });
        }
        else {
            addFooterViewInMainThread(pin);
        }
    }

    /**
     * Same thread handling as addFooterView.
     */
    public void addHeaderView(final View pin){
        if(Looper.myLooper() != Looper.getMainLooper()){
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    addHeaderViewInMainThread(pin);
                }
            });
        }
        else {
            addHeaderViewInMainThread(pin);
        }
    }

    @Override
    public void clear() {
        mInnerAdapter.clear();
    }

    @NonNull
    @Override
    public List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> getDataSource() {
        return mInnerAdapter.getDataSource();
    }

    /**
     * 获取数据源集合的备份数据
     * 数据源的拷贝
     */
    @Override
    public List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> getDataSourceCopy(){
        return mInnerAdapter.getDataSourceCopy();
    }

    public View getFooterView() {
        // Only index 0 is read, matching the single footer the add method keeps.
        return getFooterViewsCount() > 0 ? ListEx.get(mFooterViews, 0, null) : null;
    }

    public int getFooterViewsCount(){
        return mFooterViews.size();
    }

    public View getHeaderView() {
        return getHeaderViewsCount() > 0 ? ListEx.get(mHeaderViews, 0, null) : null;
    }

    public int getHeaderViewsCount(){
        return mHeaderViews.size();
    }

    /**
     * Maps an outer position to an inner item. Header positions, footer positions and positions
     * past the end return null.
     */
    @Override
    @Nullable
    public LineItem<? extends Parcelable, ? extends BaseLineEvent> getItem(int position) {
        if (position < getHeaderViewsCount()){
            KLog.debug(TAG, "position is belong to header");
            return null;
        }
        if(position < getHeaderViewsCount() + mInnerAdapter.getItemCount()){
            return mInnerAdapter.getItem(position - getHeaderViewsCount());
        } else {
            KLog.debug(TAG, "position is belong to footer");
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return getHeaderViewsCount() + getFooterViewsCount() + mInnerAdapter.getItemCount();
    }

    /**
     * Example with 1 header, 3 inner items and a footer: position 0 gives Integer.MIN_VALUE.
     * Position 2 gives the inner type of index 1 plus Integer.MAX_VALUE / 2, and position 4 gives
     * TYPE_FOOTER_VIEW. Inner types of Integer.MAX_VALUE / 2 or more throw.
     */
    @Override
    public int getItemViewType(int position) {
        int innerAdapterCount = mInnerAdapter.getItemCount();
        int headerViewsCount = getHeaderViewsCount();
        if (position < headerViewsCount){
            return position + TYPE_HEADER_VIEW;
        }
        if (position >= headerViewsCount && position < headerViewsCount + innerAdapterCount){
            int viewType = mInnerAdapter.getItemViewType(position - headerViewsCount);
            if(viewType < Integer.MAX_VALUE / 2){
                return viewType + Integer.MAX_VALUE / 2;
            }else{
                throw new IllegalArgumentException("your adapter's return value of getViewTypeCount() must < Integer.MAX_VALUE / 2");
            }
        }
        return position + TYPE_FOOTER_VIEW - headerViewsCount - innerAdapterCount;
    }

    /**
     * Returns the inner adapter's index, not shifted by the header count; add
     * getHeaderViewsCount() to get an outer position.
     */
    @Override
    public int getPosition(LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem) {
        return mInnerAdapter.getPosition(lineItem);
    }

    /**
     * Counts inner items only, leaving out the header and the footer.
     */
    public int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    @Override
    public void insert(@NonNull LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem, int index) {
        mInnerAdapter.insert(lineItem, index);
    }

    @Override
    public void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem, int index) {
        mInnerAdapter.insertAndNotify(lineItem, index);
    }

    @Override
    public void insertList(@NonNull List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> items, int index){
        mInnerAdapter.insertList(items, index);
    }

    @Override
    public void insertListAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> items, int index){
        mInnerAdapter.insertListAndNotify(items, index);
    }

    /**
     * The argument is used as a position and run through getItemViewType. The result is false in
     * the header or footer bands and true for shifted inner types, using the same band checks as
     * onCreateViewHolder.
     */
    public boolean isDataType(int viewType){
        int realItemViewType = getItemViewType(viewType);
        if (realItemViewType < Integer.MIN_VALUE + getHeaderViewsCount()) {
            return false;
        }
        if (realItemViewType >= TYPE_FOOTER_VIEW && realItemViewType < Integer.MAX_VALUE / 2){
            return false;
        }
        return true;
    }

    /**
     * True only for the last position, and only while a footer is present.
     */
    public boolean isFooter(int position){
        int count = getItemCount();
        return getFooterViewsCount() > 0
                && position == count - 1;
    }

    /**
     * True only for position 0, and only while a header is present.
     */
    public boolean isHeader(int i) {
        return getHeaderViewsCount() > 0 && i == 0;
    }

    /**
     * Converts an inner index to an outer position: index 0 with one header notifies position 1.
     */
    @Override
    public void notifyRealItemChanged(int index) {
        notifyItemChanged(index + getHeaderViewsCount());
    }

    @Override
    public void notifyRealItemRangeInsert(int startPosition, int insertCount) {
        notifyItemRangeInserted(startPosition + getHeaderViewsCount(), insertCount);
    }

    @Override
    public LineItem<? extends Parcelable, ? extends BaseLineEvent> remove(LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem) {
        return mInnerAdapter.remove(lineItem);
    }

    @Override
    public boolean removeAndNotify(LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem) {
        return mInnerAdapter.removeAndNotify(lineItem);
    }

    public void removeFooterView(final View view){
        if (Looper.myLooper() != Looper.getMainLooper()){
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    removeFooterViewInMainThread(view);
                }
            });
        }
        else {
            removeFooterViewInMainThread(view);
        }
    }

    public void removeHeaderView(final View view){
        if (Looper.myLooper() != Looper.getMainLooper()){
            KHandlerThread.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    removeHeaderViewInMainThread(view);
                }
            });
        }
        else {
            removeHeaderViewInMainThread(view);
        }
    }

    @Override
    public void replace(@NonNull List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> items) {
        mInnerAdapter.replace(items);
    }

    @Override
    public void replaceAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> items) {
        mInnerAdapter.replaceAndNotify(items);
    }

    /**
     * The adapter must not be null. First the old adapter's items are announced as removed and its
     * observer is detached, so RecyclerView's count stays in step and the old adapter stops
     * driving notifications here. Then the new adapter's items are announced as inserted just
     * after the header.
     */
    public void setAdapter(ListLineRecyclerViewAdapter adapter){
        if(mInnerAdapter != null){
            notifyItemRangeRemoved(getHeaderViewsCount(), mInnerAdapter.getItemCount());
            mInnerAdapter.unregisterAdapterDataObserver(mDataObserver);
        }
        mInnerAdapter = adapter;
        mInnerAdapter.registerAdapterDataObserver(mDataObserver);
        notifyItemRangeInserted(getHeaderViewsCount(), mInnerAdapter.getItemCount());
    }

    @Override
    @Deprecated
    public void setListLineCallback(ListLineCallback callback) {
        mInnerAdapter.setListLineCallback(callback);
    }

    @Override
    public void add(@NonNull List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> parame) {
        mInnerAdapter.add(parame);
    }

    @Override
    public void notifyRealItemChanged(int index, @Nullable Object payload) {
        notifyItemChanged(index + getHeaderViewsCount(), payload);
    }

    /**
     * Header types get an empty FrameLayout holder; HeaderViewHolder.bindHeaderView puts the
     * header view into it at bind time. The footer view is wrapped directly, found by its offset
     * from TYPE_FOOTER_VIEW (0 for the one footer). Any other type is an inner type and is shifted
     * back down by Integer.MAX_VALUE / 2 before delegating.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType < Integer.MIN_VALUE + getHeaderViewsCount()) {
            return new HeaderViewHolder(new FrameLayout(viewGroup.getContext()));
        } else if (viewType >= TYPE_FOOTER_VIEW && viewType < Integer.MAX_VALUE / 2){
            return new HeaderFooterViewHolder(ListEx.get(mFooterViews, viewType - TYPE_FOOTER_VIEW, null));
        }
        return mInnerAdapter.onCreateViewHolder(viewGroup, viewType - Integer.MAX_VALUE / 2);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Delegates with null payloads, so the inner adapter receives null rather than an empty
        // list.
        onBindViewHolder(holder, position, null);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @Nullable List<Object> payloads) {
        int headerViewsCount = getHeaderViewsCount();
        // Inner positions are converted to inner indexes and bound by the inner adapter.
        if (position >= headerViewsCount && position < headerViewsCount + mInnerAdapter.getItemCount()){
            mInnerAdapter.onBindViewHolder(holder, position - headerViewsCount, payloads);
            return;
        }
        // A header holder gets the current header view moved into its frame.
        if (position < headerViewsCount){
            if (holder instanceof HeaderViewHolder){
                ((HeaderViewHolder) holder).bindHeaderView(getHeaderView());
                return;
            }
        } else {
            // Footer rows are marked full-span so they stretch across every column of a
            // StaggeredGridLayoutManager; other layout managers leave them unchanged.
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    public static class HeaderFooterViewHolder extends ViewHolder {
        public HeaderFooterViewHolder(View paramView) {
            super(paramView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View paramView) {
            super(paramView);
        }

        /**
         * A null view leaves the frame as it is. The frame is emptied and the header is detached
         * from any earlier parent first. A view can have only one parent, and addView throws
         * IllegalStateException otherwise, for example when the header is still inside a previous
         * holder's frame.
         */
        public void bindHeaderView(View paramView) {
            if (paramView == null) {
                return;
            }
            if ((this.itemView instanceof ViewGroup)) {
                ((ViewGroup) this.itemView).removeAllViews();
                UIUtils.removeFromParent(paramView);
                ((ViewGroup) this.itemView).addView(paramView);
            }
        }
    }

}
