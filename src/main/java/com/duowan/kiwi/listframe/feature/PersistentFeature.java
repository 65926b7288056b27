/*
 * Saves a list's adapter data through ViewDataPersistentManager and reloads it when the view is
 * recreated, falling back to a fresh full load. When onViewCreated gets saved state and
 * persistEnabled is set, it reads the stored KBundle for the namespace asynchronously. If the
 * Parcelable list under that key is non-empty and the PersistentListener accepts it, the list goes
 * to endRefresh. Every other path ends in startRestore, which posts a REPLACE_ALL load only when
 * restoreEnabled is set. onSaveInstanceState stores the adapter data only if every item is
 * Parcelable, together with lastRefreshTime and lastSaveTime.
 */
package com.duowan.kiwi.listframe.feature;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.adapter.ListLineListViewAdapter;
import com.duowan.kiwi.listframe.adapter.ListLineRecyclerViewAdapter;
import com.duowan.kiwi.listframe.annotation.Feature;
import com.duowan.persistent.Bundle.KBundle;
import com.duowan.persistent.ViewDataPersistentManager;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.ListEx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 持久化功能
 */
@Feature
public class PersistentFeature extends AbsBaseFeature {

    public static final String LOG_TAG = PersistentFeature.class.getSimpleName();

    /**
     * Gates both the async restore in onViewCreated and any save in onSaveInstanceState.
     */
    public boolean persistEnabled;
    /**
     * Read through isRestoreEnabled. When false, startRestore does nothing, so this feature issues
     * no initial load.
     */
    public boolean restoreEnabled;

    public @IdRes int scrollableViewId;
    public View scrollableView;

    /**
     * Set to the current time after each REPLACE_ALL finish and passed to saveData with the saved
     * list.
     */
    public long lastRefreshTime;
    public long lastSaveTime;

    public interface PersistentListener {
        boolean isPersistable();

        void onSaveBundle(KBundle bundle);

        void onRestoreBundle(KBundle bundle);

        boolean isRestorable(ArrayList<Object> cache);

        boolean endRefresh(List data);

        void startRefresh(RefreshListener.RefreshMode mode, RefreshListener.RefreshOrigin origin);

    }

    public PersistentListener listener;

    /**
     * Returns the list line adapters' data copy, so saving works on a snapshot. Any other view or
     * adapter kind yields an empty list, and then no data is written.
     */
    public final List getAdapterData() {
        if (scrollableView == null) {
            return new ArrayList<>();
        }
        if (scrollableView instanceof ListView
                && ((ListView) scrollableView).getAdapter() instanceof ListLineListViewAdapter) {
            return ((ListLineListViewAdapter) ((ListView) scrollableView).getAdapter()).
                    getDataSourceCopy();
        } else if (scrollableView instanceof RecyclerView
                && ((RecyclerView) scrollableView).getAdapter() instanceof ListLineRecyclerViewAdapter) {
            return ((ListLineRecyclerViewAdapter) ((RecyclerView) scrollableView).getAdapter()).
                    getDataSourceCopy();
        } else {
            return new ArrayList<>();
        }
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState, final String namespace) {
        super.onViewCreated(view, savedInstanceState, namespace);
        KLog.debug(LOG_TAG, "onViewCreated %s", namespace);
        // Looked up before any restore so that getAdapterData can read the adapter later; a
        // missing view leaves it null.
        scrollableView = view.findViewById(scrollableViewId);
        // A null bundle means a first creation, and a disabled persist flag skips the cache; both
        // go straight to startRestore.
        if (savedInstanceState != null) {
            if (!persistEnabled) {
                startRestore();
            } else {
                KLog.debug(LOG_TAG, "onCreateView %s,%s", namespace, getIListViewListener().isVisibleToUser());
                // isPersistable is forwarded to restoreDataAsync and the result arrives in
                // onBundleRestored. Each branch there that restores nothing falls back to
                // startRestore, so the list still loads.
                ViewDataPersistentManager.getInstance()
                        .restoreDataAsync(namespace, listener.isPersistable(), new ViewDataPersistentManager.GetKBundleCallBack() {
                            @Override
                            public void onTimingsReady(HashMap<String, Long> timings) {
                                KLog.debug(LOG_TAG, "key:%s,costs : %s", namespace, timings);
                            }

                            @Override
                            public void onBundleRestored(KBundle savedInstanceState) {
                                KLog.debug(LOG_TAG, "PullAbsListFragment key:%s", namespace);
                                if (savedInstanceState != null) {
                                    ArrayList<Object> restoreData = null;
                                    try {
                                        // A failing read is caught, which leaves restoreData null
                                        // so the check below sends it to startRestore.
                                        restoreData = (ArrayList) savedInstanceState.getParcelableArrayList(namespace);
                                    } catch (Exception e) {
                                        ArkUtils.crashIfDebug("savedInstanceState", e);
                                    }

                                    // For example, an empty cached list or one the listener
                                    // rejects leads to a fresh REPLACE_ALL load instead of showing
                                    // the cache.
                                    if (!FP.empty(restoreData) && listener.isRestorable(restoreData)) {
                                        listener.onRestoreBundle(savedInstanceState);
                                        final long currentTimeMillis = System.currentTimeMillis();
                                        final ArrayList<Object> restored = restoreData;
                                        // postAtFrontOfQueue runs endRefresh ahead of other queued
                                        // main-thread work, so cached rows appear early; the log
                                        // reports how long the post waited.
                                        BaseApp.gMainHandler.postAtFrontOfQueue(new Runnable() {
                                            @Override
                                            public void run() {
                                                KLog.debug(LOG_TAG, "BaseApp.gMainHandler.postAtFrontOfQueue key:%s,costs : %s",
                                                        namespace, (System.currentTimeMillis() - currentTimeMillis));
                                                listener.endRefresh(restored);
                                            }
                                        });
                                    } else {
                                        startRestore();
                                    }
                                } else {
                                    startRestore();
                                }
                            }
                        });
            }
        } else {
            startRestore();
        }
    }


    /**
     * Only full replaces count as a refresh; tail appends leave lastRefreshTime as it was.
     */
    public void finishRefresh(RefreshListener.RefreshMode refreshMode) {
        if (refreshMode == RefreshListener.RefreshMode.REPLACE_ALL) {
            setLastRefreshTime(System.currentTimeMillis());
        }
    }

    public void startRestore() {
        if (isRestoreEnabled()) {
            // Posted at the front of the main queue, so the initial load starts before other
            // pending messages, even when called from the restore callback.
            BaseApp.gMainHandler.postAtFrontOfQueue(new Runnable() {
                @Override
                public void run() {
                    listener.startRefresh(RefreshListener.RefreshMode.REPLACE_ALL, RefreshListener.RefreshOrigin.REFRESH_BY_CREATED);
                }
            });
        }
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public final boolean isRestoreEnabled() {
        return restoreEnabled;
    }

    @Override
    public void onSaveInstanceState(@Nullable final Bundle outState, final String namespace) {
        super.onSaveInstanceState(outState, namespace);
        KLog.debug(LOG_TAG, "onSaveInstanceState %s", namespace);
        if (persistEnabled) {
            // Fetches the stored bundle first, with isPersistable passed as false, so the new list
            // is written into it; a null result starts a new KBundle.
            ViewDataPersistentManager.getInstance()
                    .restoreDataAsync(namespace, false,
                            new ViewDataPersistentManager.GetKBundleCallBack() {
                                @Override
                                public void onTimingsReady(HashMap<String, Long> timings) {
                                }

                                @Override
                                public void onBundleRestored(KBundle savedInstanceState) {
                                    if (savedInstanceState == null)
                                        savedInstanceState = new KBundle();
                                    // The adapter is read inside the callback, at the moment the
                                    // stored bundle arrives.
                                    List list = getAdapterData();
                                    if (!FP.empty(list)) {
                                        ArrayList<Parcelable> memData = new ArrayList<>();
                                        for (Object obj : list) {
                                            // All or nothing: one non-Parcelable item clears what
                                            // was gathered and stops. For example, with [A, B, x]
                                            // where x is not Parcelable, nothing is saved.
                                            if (!(obj instanceof Parcelable)) {
                                                KLog.warn(LOG_TAG, "saveInstanceState fail because obj is not parcelable %s", obj.getClass());
                                                ListEx.clear(memData);
                                                break;
                                            } else {
                                                ListEx.add(memData, (Parcelable) obj);
                                            }
                                        }

                                        try {
                                            // When no item qualified, the write is skipped and any
                                            // earlier saved data stays as it was.
                                            if (!FP.empty(memData)) {
                                                savedInstanceState.putParcelableArrayList(namespace, memData);
                                                ViewDataPersistentManager.getInstance().
                                                        saveData(savedInstanceState, namespace, lastRefreshTime, lastSaveTime);
                                                KLog.debug(LOG_TAG, "restoreDataSync onSaveInstanceState %s,%s", namespace, memData.size());

                                            }
                                        } catch (Exception e) {
                                            KLog.error(LOG_TAG, "onSaveInstanceState error", e);
                                        }


                                    }
                                    // Runs whether or not data was saved, giving the listener the
                                    // same bundle instance.
                                    listener.onSaveBundle(savedInstanceState);
                                }
                            });
        }
    }
}
