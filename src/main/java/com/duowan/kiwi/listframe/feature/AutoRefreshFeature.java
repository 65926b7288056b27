/*
 * Decides when a list refreshes on its own and when to show a tap-to-refresh tip. When the list
 * becomes visible, it compares the time since the last full refresh, recorded by finishRefresh,
 * against the configured interval and asks the listener to refresh. Otherwise it may show the tip
 * or, after a page-jump event from the event bus, ask the listener for additional items. The tip
 * is timed by main-thread runnables: finishRefresh schedules it after the idle interval and
 * showTipsHint hides it after three seconds. Bus registration and the adapter observer follow the
 * view: removed in onDestroyView and added again in onViewCreated.
 */
package com.duowan.kiwi.listframe.feature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.AutoRefreshConfigBuilder;
import com.duowan.kiwi.listframe.R;
import com.duowan.kiwi.listframe.RefreshListener;
import com.duowan.kiwi.listframe.annotation.Feature;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.concurrent.TimeUnit;

@Feature
public class AutoRefreshFeature extends AbsBaseFeature {
    public static final String TAG = AutoRefreshFeature.class.getSimpleName();

    public static final String REFRESH_TIME_KEY = "REFRESH_TIME_KEY";
    /**
     * 3 seconds, that is 3000 ms.
     */
    public static final long DURATION_SHOW_TIPS = TimeUnit.SECONDS.toMillis(3);

    /**
     * Written by the jump event; 0 means no jump is pending, and onVisibleToUser resets it to 0
     * after using it.
     */
    public long mJumpTime;
    public int mJumpItemPosition;
    public boolean mNeedRefreshWhenBackFromChannelPageOrVideoPage = false;
    public boolean mNeedRefreshOnVisibleToUser = true;

    /**
     * Stays 0 until the first REPLACE_ALL refresh finishes; several checks treat 0 as never
     * refreshed.
     */
    public long mLastRefreshTime;
    public AutoRefreshConfigBuilder mAutoRefreshConfigBuilder;
    public boolean mDataSetChanged;//set when the adapter reports a data change
    /**
     * Only a whole-data onChanged sets the flag; range notifications fall through to
     * AdapterDataObserver's empty defaults.
     */
    public RecyclerView.AdapterDataObserver mAdapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            KLog.debug(TAG, "onChanged");
            mDataSetChanged = true;
        }
    };


    public boolean mHasTipsShown = false;
    public View mRefreshTipView;
    public ViewGroup mRootGroup;
    public RefreshTipEventListener mRefreshTipEventListener;
    /**
     * Lets onViewCreated register again after onDestroyView without registering twice on top of
     * the constructor's registration.
     */
    private boolean mEventRegistered;
    /**
     * Both runnables are kept as fields so the same instance can be removed before it is posted
     * again.
     */
    public Runnable mShowTipsHintRunnable = new Runnable() {
        @Override
        public void run() {
            tryShowRefreshTips();
        }
    };
    public Runnable mHideTipsViewRunnable = new Runnable() {
        @Override
        public void run() {
            setTipsViewVisible(false);
        }
    };

    public AutoRefreshFeature(AutoRefreshConfigBuilder builder) {
        mAutoRefreshConfigBuilder = builder;
        // Receives jump events from construction until onDestroyView, and again after onViewCreated.
        ArkUtils.register(this);
        mEventRegistered = true;
    }

    private void autoRefresh(boolean viewAvailable) {
        // With no listener configured, an auto refresh does nothing.
        if (null != mAutoRefreshConfigBuilder.getListener()) {
            KLog.debug(TAG, "autoRefresh" + this);
            mAutoRefreshConfigBuilder.getListener().autoRefresh(viewAvailable);
        }
    }

    /**
     * Built once per root view and cached. A configured target view is used as is, with no click listener;
     * otherwise the default tip is inflated into mRootGroup, which needs onViewCreated to have
     * run.
     */
    private View getRefreshTipView() {
        if (null == mRefreshTipView) {
            if (mAutoRefreshConfigBuilder.getTargetView() != null) {
                mRefreshTipView = mAutoRefreshConfigBuilder.getTargetView();
            } else {
                // Needs mRootGroup, which is set only by onViewCreated with a non-null root.
                mRefreshTipView = LayoutInflater.from(mRootGroup.getContext()).inflate(R.layout.base_list_tip_view, mRootGroup, false);
                mRefreshTipView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onTipsHintViewClicked();
                    }
                });
                mRootGroup.addView(mRefreshTipView);
            }
        }
        return mRefreshTipView;
    }

    private boolean isNeedRefreshOnVisibleToUser() {
        return mNeedRefreshOnVisibleToUser;
    }

    private boolean needAutoRefreshWhenIsEmpty() {
        // True only when the config refreshes only when idle and the list is currently empty.
        if (mAutoRefreshConfigBuilder.isRefreshOnlyWhenIdle()) {
            return getIListViewListener().isEmpty();
        }
        return false;
    }

    private boolean needRefreshOnVisibleToUser() {
        // Never refreshed: elapsed time is measured from epoch 0, so the interval check
        // practically always passes and the result rests on the resume-on-foreground and enabled
        // flags; the empty-list rule does not apply here.
        if (this.mLastRefreshTime == 0) {
            KLog.debug(TAG, "needRefreshOnVisibleToUser isEnableAutoRefreshWhenFirst() = " + mAutoRefreshConfigBuilder.isResumeOnForeground() + "mLastRefreshTime = " + mLastRefreshTime + "validTime = " + mAutoRefreshConfigBuilder.getRefreshInterval());
            boolean isResume = mAutoRefreshConfigBuilder.isResumeOnForeground() && (System.currentTimeMillis() - mLastRefreshTime > mAutoRefreshConfigBuilder.getRefreshInterval());
            return mAutoRefreshConfigBuilder.isEnabled() && isResume;
        }
        // Example: with a 600000 ms interval and the last refresh 700000 ms ago, isNeedRefresh is
        // true, so an enabled config refreshes.
        boolean isNeedRefresh = System.currentTimeMillis() - mLastRefreshTime > mAutoRefreshConfigBuilder.getRefreshInterval();
        KLog.debug(TAG, "needRefreshOnVisibleToUser mLastRefreshTime = " + mLastRefreshTime + "isNeedRefresh=" + isNeedRefresh + this);
        if (needAutoRefreshWhenIsEmpty() || (mAutoRefreshConfigBuilder.isEnabled() && isNeedRefresh)) {
            return true;
        }
        return false;
    }

    private void notifyRequestAdditionalItems(int itemPosition) {
        if (null != mAutoRefreshConfigBuilder.getListener()) {
            // Milliseconds from the recorded jump until the list is visible again.
            long duration = System.currentTimeMillis() - mJumpTime;
            KLog.debug(TAG, "notifyRequestAdditionalItems:" + this + ", position = " + itemPosition + ", duration = " + duration);
            mAutoRefreshConfigBuilder.getListener().requestAdditionalItems(itemPosition, duration);
        }
    }

    private void showTipsHint() { //显示提示按钮
        // Marks the tip as shown, so needShowTipsHint stays false until tryShowRefreshTipDelay
        // resets it.
        mHasTipsShown = true;
        setTipsViewVisible(true);
        // Removing the pending hide first restarts the three-second countdown when the tip is
        // shown again.
        BaseApp.removeRunOnMainThread(mHideTipsViewRunnable);
        BaseApp.runOnMainThreadDelayed(mHideTipsViewRunnable, DURATION_SHOW_TIPS);
    }

    public void finishRefresh(RefreshListener.RefreshMode mode) {
        // Only a full replacement counts as a refresh; appended pages neither reset the clock nor
        // restart the tip countdown.
        if (mode == RefreshListener.RefreshMode.REPLACE_ALL) {
            mLastRefreshTime = System.currentTimeMillis();
            if (mAutoRefreshConfigBuilder.isRefreshWhenHidden()) {
                tryShowRefreshTipDelay();
            }
        }
    }

    public boolean isNeedRefreshWhenBackFromChannelPageOrVideoPage() {
        return mNeedRefreshWhenBackFromChannelPageOrVideoPage;
    }

    public boolean needShowTipsHint() {
        // True only when the network is up, a refresh has happened, more than the idle interval
        // has passed and the tip has not been shown since; e.g. idle 300000 ms, last refresh
        // 400000 ms ago, not shown gives true.
        if (!NetworkUtils.isNetworkAvailable()) {
            KLog.debug(TAG, "needShowTipsHint network is not available");
            return false;
        }
        if (mLastRefreshTime == 0) {
            KLog.debug(TAG, "needShowTipsHint refreshTime is zero");
            return false;
        }

        if (System.currentTimeMillis() - mLastRefreshTime > mAutoRefreshConfigBuilder.getIdleInterval()) {
            return !mHasTipsShown; //没展示过离上次刷新时间已经到了idleinterval出了提示，需要展示一下
        } else {
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Jump events stop while there is no view; clearing the flag lets onViewCreated register
        // again.
        ArkUtils.unregister(this);
        mEventRegistered = false;
        if (null != mShowTipsHintRunnable) {
            BaseApp.removeRunOnMainThread(mShowTipsHintRunnable);
        }
        if (null != mHideTipsViewRunnable) {
            BaseApp.removeRunOnMainThread(mHideTipsViewRunnable);
        }
        // Pairs with the registration in onViewCreated.
        getIListViewListener().unregisterAdapterDataObserver(mAdapterDataObserver);
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();
        KLog.debug(TAG, "onInvisibleToUser) " + this);
        // Clearing here means onVisibleToUser sees only data changes made since the list was last
        // hidden.
        mDataSetChanged = false;
    }

    /**
     * Delivered on the main thread, the same thread that reads these fields in onVisibleToUser.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onJumpToChannelPageOrVideoPage(OnJumpToChannelPageOrVideoPageFromHomepageEvent event) {
        mJumpTime = event.jumpTime;
        mJumpItemPosition = event.jumpItemPosition;
    }

    public void onTipsHintViewClicked() { //刷新提示被点击
        // Clicks are ignored unless refresh-when-visible is configured; otherwise the listener is
        // told, the tip hides and a refresh runs with the view available.
        if (mAutoRefreshConfigBuilder.isRefreshWhenVisible()) {
            if (mRefreshTipEventListener != null) {
                mRefreshTipEventListener.onTipsClicked();
            }
            setTipsViewVisible(false);
            autoRefresh(true);
        }
    }

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState, String fromTag) {
        super.onViewCreated(rootView, savedInstanceState, fromTag);
        // The constructor registered first; this branch registers only after onDestroyView has
        // unregistered.
        if (!mEventRegistered) {
            ArkUtils.register(this);
            mEventRegistered = true;
        }
        // A null root keeps the old root and registers no adapter observer.
        if (null == rootView) {
            KLog.debug(TAG, "view is null");
            return;
        }
        // A new root discards the cached tip, so getRefreshTipView builds one for that root; the
        // old tip is not removed from the old root.
        if (mRootGroup != rootView) {
            mRefreshTipView = null;
        }
        mRootGroup = (ViewGroup) rootView;
        getIListViewListener().registerAdapterDataObserver(mAdapterDataObserver);
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();
        KLog.debug(TAG, "onVisibleToUser) " + this);
        // Goes on when network-change refresh is configured or the network is available.
        if (mAutoRefreshConfigBuilder.isRefreshOnNetworkChange() || NetworkUtils.isNetworkAvailable()) {
            if (needRefreshOnVisibleToUser()) {
                KLog.debug(TAG, "onVisibleToUser) needRefreshOnVisibleToUser() = true");
                // The config's refresh-on-network-restore flag is passed as the viewAvailable
                // argument.
                autoRefresh(mAutoRefreshConfigBuilder.isRefreshOnNetworkRestore());
            } else {
                tryShowRefreshTips();
                // Data changed while hidden: the jump-back request is skipped and the flag is
                // consumed.
                if (mDataSetChanged) {
                    KLog.debug(TAG, "onVisibleToUser) mDataSetChanged = true");
                    mDataSetChanged = false;
                    return;
                }
                KLog.debug(TAG, "onVisibleToUser) need = " + mNeedRefreshWhenBackFromChannelPageOrVideoPage + ", jumpTime = " + mJumpTime + ", itemPosition = " + mJumpItemPosition);
                // Needs the setter's flag and a recorded jump; zeroing mJumpTime makes one jump
                // yield at most one request.
                if (isNeedRefreshWhenBackFromChannelPageOrVideoPage() && mJumpTime > 0) {
                    notifyRequestAdditionalItems(mJumpItemPosition);
                    mJumpTime = 0;
                }
            }
        } else {
            KLog.debug(TAG, "onVisibleToUser) network is not available");
        }
    }

    public void setNeedRefreshOnVisibleToUser(boolean needRefreshOnVisibleToUser) {
        // Writes the config's enabled flag, which needRefreshOnVisibleToUser reads; the
        // mNeedRefreshOnVisibleToUser field is unchanged.
        mAutoRefreshConfigBuilder.setEnabled(needRefreshOnVisibleToUser);
    }

    public void setNeedRefreshWhenBackFromChannelPageOrVideoPage(boolean need) {
        mNeedRefreshWhenBackFromChannelPageOrVideoPage = need;
    }

    public void setRefreshTipEventListener(RefreshTipEventListener listener) {
        mRefreshTipEventListener = listener;
    }

    /**
     * @param visible 是否展示提示
     */
    public void setTipsViewVisible(boolean visible) {
        // The listener hears only about showing, before the view changes; fetching the tip view
        // may inflate it first.
        if (visible && mRefreshTipEventListener != null) {
            mRefreshTipEventListener.onTipsShown();
        }
        getRefreshTipView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void tryShowRefreshTipDelay() {  //重新计算展示提示的倒计时
        // Resets the shown flag so a new tip can appear, hides any current tip and leaves only one
        // pending show queued.
        mHasTipsShown = false;
        setTipsViewVisible(false);
        BaseApp.removeRunOnMainThread(mShowTipsHintRunnable);
        BaseApp.runOnMainThreadDelayed(mShowTipsHintRunnable, mAutoRefreshConfigBuilder.getIdleInterval());
    }

    public void tryShowRefreshTips() {
        // Shows the tip only with refresh-when-hidden configured, a tip due, and the list visible.
        if (mAutoRefreshConfigBuilder.isRefreshWhenHidden()) {
            if (needShowTipsHint() && getIListViewListener().isVisibleToUser()) {
                showTipsHint();
            }
        }
    }

    public void updateRefreshTipView(View view) {
        // Builds the tip view only if none is cached; an already cached tip view is kept.
        mAutoRefreshConfigBuilder.setTargetView(view);
        getRefreshTipView();
    }

    public interface RefreshTipEventListener {
        void onTipsShown();

        void onTipsClicked();
    }

    /**
     * Posted on the event bus; its fields are copied by onJumpToChannelPageOrVideoPage.
     */
    public static class OnJumpToChannelPageOrVideoPageFromHomepageEvent {
        public long jumpTime;
        public int jumpItemPosition;
    }

    /**
     * autoRefresh asks for a full refresh; requestAdditionalItems passes the jumped item's
     * position and the milliseconds since the jump.
     */
    public interface AutoRefreshListener {

        void autoRefresh(boolean viewAvailable);

        void requestAdditionalItems(int position, long duration);
    }
}
