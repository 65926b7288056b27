/*
 * A pull-to-refresh list fragment that owns an ArkAdapter and routes item view creation, binding
 * and view types back to overridable hooks. onCreate builds the adapter, and onViewCreated wires
 * the list, the empty view and the scroll listeners. It then either restores persisted items or
 * posts an initial refresh. Finished loads arrive through endRefresh2, which replaces all items or
 * appends them, and then resets the pull mode to start. Scrolling near the end, or reaching the
 * last item, switches the pull mode to the end and starts a load-more when mIncreasable is set.
 */
package com.duowan.biz.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.ui.utils.UIUtils;
import com.duowan.ark.ui.widget.ArkAdapter;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.persistent.Bundle.KBundle;
import com.duowan.persistent.ViewDataPersistentManager;
import com.handmark.pulltorefresh.library.PullToRefreshAdapterViewBase;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public abstract class PullAbsListFragment<T, V extends AbsListView> extends PullFragment<PullToRefreshAdapterViewBase<V>>
        implements AdapterView.OnItemClickListener {

    protected static final String KEY_OLD_DATA = "data";
    /**
     * Default suffix that getPersistKey appends to the class's simple name.
     */
    protected static final String KEY_DATA = "data_new";
    private ArkAdapter<T, ViewHolder> mAdapter;
    private TextView mEmpty;
    private View.OnClickListener mEmptyOnClick;
    private EmptyType mDefaultEmptyType = EmptyType.NO_CONTENT;
    /**
     * Bound to the looper of the thread that constructs the fragment; it posts the initial
     * refresh.
     */
    private Handler mHandler = new Handler();
    private boolean mIncreasable = false;
    /**
     * Last first-plus-visible index seen by isNearEnd; auto load-more fires only when this grows,
     * so scrolling back up never triggers it.
     */
    private int mLastVisibleIndex;
    private String mEmptyText = BaseApp.gContext.getString(R.string.empty_list);
    /**
     * Zero disables auto load-more; a positive value is how many items before the end trigger it.
     */
    private int mCountToLastItemForAutoLoadMore = 0;
    /**
     * This and mFirstVisibleItem both take firstVisibleItem on every scroll; all three stay -1
     * until the first onScroll.
     */
    protected int mCurrentVisibleItem = -1;
    protected int mVisibleItemCount = -1;
    protected int mFirstVisibleItem = -1;
    private int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    public enum EmptyType {
        NO_CONTENT, NO_NETWORK, LOAD_FAILED, ENCOURAGE
    }

    public void filter(CharSequence constraint) {
        // Needs mAdapter, so it is valid only after onCreate.
        mAdapter.getFilter().filter(constraint);
    }

    public void setCountToLastItemForAutoLoadMore(int countToLastItem) {
        mCountToLastItemForAutoLoadMore = countToLastItem;
    }

    public String getEmptyText() {
        return mEmptyText;
    }

    public void setOnClickForEmptyView(View.OnClickListener l) {
        // Before the empty view is bound the listener is kept, and bindEmptyView applies it later.
        if (mEmpty == null) {
            mEmptyOnClick = l;
        } else {
            mEmpty.setOnClickListener(l);
        }
    }

    public int getPosition(T data) {
        return mAdapter.indexOf(data);
    }

    public void setEmptyTextResId(int resId) {
        // Stored even without a view so bindEmptyView can apply it later.
        mEmptyText = BaseApp.gContext.getString(resId);

        if (mEmpty != null) {
            mEmpty.setText(mEmptyText);
        }
    }

    public void setEmptyType(EmptyType emptyType) {
        // A null type throws from the switch; NO_NETWORK and LOAD_FAILED share one icon.
        switch (emptyType) {
            case NO_CONTENT:
                setEmptyIcon(R.drawable.x_icon_list_empty);
                break;
            case NO_NETWORK:
                setEmptyIcon(R.drawable.x_loading_failed);
                break;
            case LOAD_FAILED:
                setEmptyIcon(R.drawable.x_loading_failed);
                break;
            case ENCOURAGE:
                setEmptyIcon(R.drawable.x_icon_vip_tips);
                break;
            default:
                setEmptyIcon(R.drawable.x_icon_list_empty);
                break;
        }
    }

    public void setEmptyTextResIdWithType(int resId, EmptyType emptyType) {
        setEmptyTextResId(resId);
        setEmptyType(emptyType);
    }

    public void setEmptyTextWithType(String text, EmptyType emptyType) {
        mEmptyText = text;

        if (mEmpty != null) {
            mEmpty.setText(mEmptyText);
        }
        setEmptyType(emptyType);
    }

    public void setEmptyIcon(int resid) {
        // Does nothing before the empty view is bound, so icons set earlier are lost.
        if (mEmpty == null) {
            return;
        }

        Drawable d = null;
        // -1 clears the top drawable; any other id is loaded and drawn above the text at its
        // intrinsic size.
        if (-1 != resid) {
            d = getResourceSafely().getDrawable(resid);
        }
        mEmpty.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);
    }

    public void setEmptyTextColor(int color) {
        if (mEmpty != null) {
            mEmpty.setTextColor(color);
        }
    }

    public boolean getIncreasable() {
        return mIncreasable;
    }

    public void setIncreasable(boolean increasable) {
        // Both the last-item listener and shouldAutoLoadMore check this flag before loading more.
        if (mIncreasable == increasable) {
            return;
        }
        mIncreasable = increasable;
    }

    public T getItem(int position) {
        return (T) mAdapter.getItem(position);
    }

    public void sort(Comparator<? super T> comparator) {
        mAdapter.sort(comparator);
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public void scrollStart() {
        mPullView.get().getRefreshableView().smoothScrollToPosition(0);
    }

    public void backToTop() {
        // Posted so it runs after pending layout. The zero-distance smooth scroll halts any
        // running scroll before setSelection jumps to the first item.
        mPullView.get().getRefreshableView().post(new Runnable() {

            @Override
            public void run() {
                mPullView.get().getRefreshableView().requestFocusFromTouch();
                mPullView.get().getRefreshableView().smoothScrollBy(0, 0);
                mPullView.get().getRefreshableView().setSelection(0);
            }
        });
    }

    public void scrollEnd() {
        AbsListView absListView = mPullView.get().getRefreshableView();
        // Targets the item count, one past the last index, to reach the bottom.
        absListView.smoothScrollToPosition(absListView.getCount());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The default hook returns null, so the anonymous adapter below is built unless a subclass
        // supplies one.
        ArkAdapter<T, ViewHolder> adapter = (ArkAdapter<T, ViewHolder>) isNoNetworkAvailable();

        if (adapter != null && adapter instanceof ArkAdapter) {
            mAdapter = adapter;
        } else {
            // Each adapter callback is forwarded to an overridable hook of this fragment, so
            // subclasses never subclass the adapter themselves.
            mAdapter = new ArkAdapter<T, ViewHolder>(getActivity(), getItemLayouts()) {

                @Override
                public int getItemViewType(int position) {
                    return PullAbsListFragment.this.getViewType(position);
                }

                @Override
                public void onBindViewHolder(ViewHolder viewHolder, T item, int position) {
                    PullAbsListFragment.this.bindViewHolder(viewHolder, item, position);
                }

                @Override
                public void onBindView(View view, T item, int position) {
                    PullAbsListFragment.this.onItemViewBound(view, item, position);
                }

                @Override
                public ViewHolder onCreateViewHolder(View view, int viewType) {
                    return PullAbsListFragment.this.createViewHolder(view, viewType);
                }

                @Override
                public boolean hasFixedItemSize() {
                    return PullAbsListFragment.this.hasFixedSize();
                }
            };
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs before super.onViewCreated so the adapter and listeners are attached before the
        // base class's own setup.
        initListView();
        super.onViewCreated(view, savedInstanceState);

        // A restored instance reads persisted items only while the dynamic config flag is on
        // (default true); otherwise it just schedules a refresh.
        if (savedInstanceState != null) // 界面恢复
        {
            if (!ServiceCenter.getService(IDynamicConfigModule.class)
                .getBoolean("hyadr_view_data_persistent_active", true)) {
                isLoadingAvailable();
            } else {
                KLog.debug("TestSaveDat", "onCreateView %s,%s", getPersistKey(), isVisibleToUser());
                ViewDataPersistentManager.getInstance().getKBundle(getPersistKey(), setupListeners(), new ViewDataPersistentManager.GetKBundleCallBack() {
                    @Override
                    public void onResult(KBundle bundle) {
                        KLog.debug("TestSaveData", "PullAbsListFragment key:%s", getPersistKey());
                        if (bundle != null) {
                            ArrayList<T> datas = null;
                            // A read failure crashes only through crashIfDebug; otherwise datas
                            // stays null and the code falls back to a refresh.
                            try {
                                datas = bundle.getArrayList(getPersistKey());
                            } catch (Exception e) {
                                ArkUtils.crashIfDebug("savedInstanceState", e);
                            }
                            // Restored items must be non-empty and pass validateSavedData. They
                            // are then shown as a ReplaceAll through onEndRefresh, posted at the
                            // front of the main queue, and no refresh is scheduled in this branch.
                            if (!FP.empty(datas) && validateSavedData(datas)) {
                                final ArrayList<T> data = datas;
                                final long startTime = System.currentTimeMillis();
                                BaseApp.gMainHandler.postAtFrontOfQueue(new Runnable() {
                                    @Override
                                    public void run() {
                                        KLog.debug("TestSaveData", "BaseApp.gMainHandler.postAtFrontOfQueue key:%s,costs : %s", getPersistKey(), System.currentTimeMillis() - startTime);
                                        onEndRefresh(data);
                                    }
                                });
                            } else {
                                isLoadingAvailable();
                            }
                        } else {
                            isLoadingAvailable();
                        }
                    }

                    @Override
                    public void onCostReport(HashMap<String, Long> costs) {
                        KLog.debug("TestSaveData", "key:%s,costs : %s", getPersistKey(), costs);
                    }
                });
            }
        } else {
            isLoadingAvailable();
        }
    }

    public boolean validateSavedData(ArrayList<T> data) {
        return true;
    }

    protected void isLoadingAvailable() {
        if (shouldRefreshOnCreate()) {
            // Front of the queue, so the first refresh runs ahead of other pending messages.
            mHandler.postAtFrontOfQueue(new Runnable() {

                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Read from the parent's adapter so the item matches the position the list reports.
        T data = (T) parent.getAdapter().getItem(position);
        onDataReceived(data);
        SensorsDataAutoTrackHelper.trackListView(parent,view,position);
    }

    @Override
    protected boolean shouldRefreshOnNetworkRestored() {
        // Only an empty list refreshes automatically when the network returns.
        return isEmpty();
    }

    protected abstract int[] getItemLayouts();

    protected boolean hasFixedSize() {
        return false;
    }

    protected ViewHolder createViewHolder(View itemView, int viewType) {
        return null;
    }

    protected void bindViewHolder(ViewHolder holder, T item, int position) {

    }

    @Deprecated
    protected void onItemViewBound(View view, T item, int position) {

    }

    protected abstract void onDataReceived(@Nullable T data);

    protected boolean setupListeners() {
        return false;
    }

    protected void onScrolled(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    protected void onScrollStateChanged2(int scrollState) {

    }

    protected ArkAdapter isNoNetworkAvailable() {
        return null;
    }

    protected int getViewType(int position) {
        return 0;
    }

    protected abstract int getLayoutResId();

    protected int getItemCount() {
        // Returns 0 before onCreate has built the adapter.
        return mAdapter == null ? 0 : mAdapter.getCount();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    protected boolean isAppendMode() {
        // True makes loadMore2 skip duplicates through addNewItems; false appends everything with
        // addAll.
        return true;
    }

    protected void onLoadMoreEmpty() {

    }

    protected void setupEmptyView(View emptyView) {
        // mEmpty is rebound only when enabled, but the view always becomes the list's empty view.
        if (isEmptyViewEnabled()) {
            mEmpty = (TextView) emptyView.findViewById(R.id.empty);
        }

        mPullView.get().getRefreshableView().setEmptyView(emptyView);
    }

    protected boolean canLoadMore() {
        return true;
    }

    protected boolean isEmptyViewEnabled() {
        return true;
    }

    protected void onEndRefresh(List<? extends T> data) {
        KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment endRefresh(data)");
        endRefresh2(data, RefreshType.ReplaceAll);
    }

    protected void endRefresh2(List<? extends T> data, RefreshType refreshType) {
        KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment endRefresh, refreshType=" + refreshType);
        // Runs before the data is applied; RefreshType values other than the two below only reset
        // the pull mode.
        onRefreshFinished(refreshType);

        switch (refreshType) {
            case LoadMore:
                KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment endRefresh case LoadMore, , refreshType=" + refreshType);
                loadMore2(data);
                break;

            case ReplaceAll:
                KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment endRefresh case ReplaceAll, , refreshType=" + refreshType);
                replaceAll(data);
                break;

            default:
                break;
        }

        // Every finished load returns to pull-from-start; only the load-more triggers switch it to
        // the end.
        setPullMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    protected void loadMore2(List<? extends T> data) {

        if (mPullView != null) {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment endRefresh loadMore(), " + mPullView.getVisibility());
        }
        if (!FP.empty(data)) {
            if (isAppendMode()) {
                // Per-item change notifications are turned off so one notifyDataSetChanged follows
                // the whole batch.
                mAdapter.setNotifyOnChange(false);
                addNewItems(data);
            } else {
                mAdapter.addAll(data);
            }
            notifyDataSetChanged();
        } else {
            // An empty page leaves the list as it is and calls the hook.
            onLoadMoreEmpty();
        }
    }

    @Override
    protected void refreshWhenVisible() {
        // The loading indicator is shown only when requested and the pull view is visible;
        // otherwise a silent ReplaceAll refresh runs.
        if (needShowLoadingWhenRefreshOnResume() && isPullViewVisible()) {
            refreshWithLoading();
        } else {
            refresh(RefreshType.ReplaceAll);
        }
    }

    protected boolean shouldRefreshOnCreate() {
        return true;
    }

    public boolean needShowLoadingWhenRefreshOnResume() {
        return true;
    }

    protected void initListView() {
        initViews();

        PullToRefreshAdapterViewBase<V> pullView = mPullView.get();
        // Without a pull view nothing is wired: no adapter, listeners or empty view.
        if (pullView == null) {
            return;
        }

        AbsListView listView = pullView.getRefreshableView();
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(this);

        pullView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

            @Override
            public void onLastItemVisible() {
                // Seeing the last item starts a pull-from-end refresh only when more pages are
                // allowed.
                if (mIncreasable && canLoadMore()) {
                    setPullMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    mPullView.get().setRefreshing();
                }
            }
        });

        pullView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                PullAbsListFragment.this.scrollState = scrollState;
                onScrollStateChanged2(scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Auto load-more switches to pull-from-end, lets subclasses react, then starts
                // refreshing.
                if (shouldAutoLoadMore(firstVisibleItem, visibleItemCount, totalItemCount)) {
                    setPullMode(PullToRefreshBase.Mode.PULL_FROM_END);
                    onLoadMoreStart();
                    mPullView.get().setRefreshing(false);
                }
                // Fires on every scroll callback that shows the last item, so it can repeat. An
                // empty list (0 == 0 + 0) also fires it when increasable.
                if (totalItemCount == firstVisibleItem + visibleItemCount && getIncreasable()) {
                    onReachEnd();
                }
                mCurrentVisibleItem = firstVisibleItem;
                mVisibleItemCount = visibleItemCount;
                mFirstVisibleItem = firstVisibleItem;

                onScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        });

        if (isEmptyViewEnabled()) {
            View emptyView = createEmptyView();
            bindEmptyView(emptyView);
            setupEmptyView(emptyView);
            // Applies the current text and resets the icon to NO_CONTENT.
            setEmptyTextWithType(mEmptyText, EmptyType.NO_CONTENT);
        }
    }

    private boolean shouldAutoLoadMore(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // isNearEnd is tested last, so mLastVisibleIndex updates only when the other checks pass,
        // for example not while a refresh runs.
        return mCountToLastItemForAutoLoadMore > 0 &&
            mIncreasable &&
            !mPullView.get().isRefreshing() &&
            isNearEnd(firstVisibleItem, visibleItemCount, totalItemCount);
    }

    private boolean isNearEnd(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example with a count of 3: total 50, first 40, visible 8 gives index 48 and 50 - 48 = 2
        // <= 3, so it returns true if 48 exceeds the stored value. A repeat callback at 48 returns
        // false.
        final int lastVisibleIndex = firstVisibleItem + visibleItemCount;
        final int oldLastVisibleIndex = mLastVisibleIndex;
        mLastVisibleIndex = lastVisibleIndex;
        if (lastVisibleIndex <= oldLastVisibleIndex) {
            return false;
        }

        return totalItemCount - lastVisibleIndex <= mCountToLastItemForAutoLoadMore;
    }

    protected void onLoadMoreStart() {

    }

    protected void onReachEnd() {

    }

    protected View createEmptyView() {

        return UIUtils.inflate(getActivity(), R.layout.empty);
    }

    protected void bindEmptyView(View emptyView) {
        // Unlike setupEmptyView this binds mEmpty unconditionally, then applies the stored text
        // and any pending click listener.
        mEmpty = (TextView) emptyView.findViewById(R.id.empty);

        if (mEmpty != null) {
            mEmpty.setText(mEmptyText);

            if (mEmptyOnClick != null) {
                mEmpty.setOnClickListener(mEmptyOnClick);
            }
        }
    }

    protected void replaceAll(List<? extends T> data) {
        KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment replaceAll ");
        // Returns without change when called before the adapter or pull view exists.
        if (mAdapter == null || mPullView == null) {
            KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment replaceAll, mAdapter=" + mAdapter + ",mPullView=" + mPullView);
            return;
        }
        KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment replaceAll replace, " + mPullView.getVisibility());
        mAdapter.replace(data);
        KLog.debug("traceMissing", getClass().getName() + " PullAbsListFragment replaceAll showPullView " + mPullView.getVisibility());

        showPullView();

        // The inner list is made visible explicitly after the pull view is shown.
        mPullView.get().getRefreshableView().setVisibility(View.VISIBLE);
    }

    protected boolean isSameItem(T oldItem, T newItem) {
        // A null on either side counts as different, so null items are never treated as
        // duplicates.
        boolean result = false;

        if (oldItem != null && newItem != null) {
            result = oldItem.equals(newItem);
        }

        return result;
    }

    protected void addNewItems(List<? extends T> data) {
        for (T item : data) {
            // Re-read for each new item, so an item added earlier in the same batch is also
            // matched. The scan is linear per item.
            final int count = getItemCount();
            boolean exists = false;

            for (int i = 0; i < count; i++) {
                if (isSameItem(item, getItem(i))) {
                    exists = true;
                    break;
                }
            }

            if (!exists) {
                mAdapter.add(item);
            }
        }
    }

    @Override
    protected boolean isRefreshExpired() {
        boolean expired = super.isRefreshExpired();

        // will always refresh if data is empty
        return isEmpty() || expired;
    }

    protected String getPersistKey() {
        // For a subclass named MyListFragment with the default suffix this gives "MyListFragment"
        // followed by "data_new".
        return getClass().getSimpleName() + getPersistKeySuffix();
    }

    protected String getPersistKeySuffix() {
        return KEY_DATA;
    }

}
