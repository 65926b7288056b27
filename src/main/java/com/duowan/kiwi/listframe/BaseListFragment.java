/*
 * Base list fragment on the platform android.app.Fragment with visibility tracking and lifecycle
 * dispatch, plus abstract list operations each subclass binds to its adapter. createPresenter runs
 * in onCreate and the presenter is added to mFragmentLifecycleDispatchHelper before any dispatch,
 * so it follows the fragment from create to destroy. The user hint, resumed and shown state,
 * window attachment and the parent's reported state decide visibility; checkVisibleToUser fires
 * onVisibleToUser or onInVisibleToUser only on a real change. Each change is relayed to child
 * fragments of this class that registered in onCreate, and they unregister in onDestroy.
 */
package com.duowan.kiwi.listframe;

import android.app.Fragment;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.component.BaseLineEvent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.featuredispatcher.FragmentLifecycleDispatchHelper;
import com.duowan.kiwi.listframe.utils.AndroidVersionUtils;
import com.raldavex.collections.ListEx;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表类基类（android.app.Fragment）。对一些页面生命周期方法的重写
 */
public abstract class BaseListFragment<T extends BaseListPresenter> extends Fragment implements FragmentVisibilityListener, IListViewProperty {

    public static final String TAG = "BaseListFragment";

    public static final String KEY_DATA = "data_new";

    public static final String KEY_USER_VISIBLE_HINT = "user_visible_hint";

    public static final String TAG_ARK_TRACE_MISSING = "traceMissing";

    /**
     * All instances share this main-looper handler; runAsync and runAsyncDelayed queue work on the
     * main thread to run later.
     */
    public static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Restored in onCreate from KEY_USER_VISIBLE_HINT, then replaced by getUserVisibleHint()
     * inside isVisibleToUser on API levels above ICE_CREAM_SANDWICH.
     */
    public boolean mUserVisibleHint = true;

    /**
     * Written only by onVisibilityChanged; true until a registered parent reports otherwise.
     */
    public boolean mParentVisible = true;

    public LifeCycleManager mLifeCycleManager = new LifeCycleManager(this);

    public T mPresenter;

    /**
     * Children registered through registerParentListener; notifyListeners calls each with every
     * reported transition.
     */
    public List<FragmentVisibilityListener> mFragmentVisibilityListeners = new ArrayList<>();

    /**
     * Starts false, so the first visible state found by checkVisibleToUser is reported.
     */
    public boolean mLastVisibleToUser;

    public FragmentLifecycleDispatchHelper mFragmentLifecycleDispatchHelper = new FragmentLifecycleDispatchHelper();

    public final void initialFragment(Bundle savedInstanceState) {
    }

    /**
     * List operations bound to each subclass's adapter; isEmpty and the two observer methods also
     * fill in interface methods this class implements.
     */
    public abstract List<LineItem<? extends Parcelable, ? extends BaseLineEvent>> getDataSource();

    public abstract void insert(LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem, int position);

    public abstract void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem, int index);

    @Override
    public abstract boolean isEmpty();

    public abstract void notifyDataSetChanged();

    @Override
    public abstract void registerAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer);

    public abstract void removeAndNotify(int position);

    public abstract void removeAndNotify(LineItem<? extends Parcelable, ? extends BaseLineEvent> lineItem);

    @Override
    public abstract void unregisterAdapterDataObserver(@NonNull RecyclerView.AdapterDataObserver observer);

    public static void runAsync(Runnable runnable) {
        sMainHandler.post(runnable);
    }

    public static void runAsyncDelayed(Runnable runnable, long delay) {
        sMainHandler.postDelayed(runnable, delay);
    }

    /**
     * 类名 + KEY_DATA 作为保存状态的 key
     */
    public String getBuildKey() {
        // E.g. a subclass named FeedFragment yields "FeedFragmentdata_new", passed to the
        // view-created, save and restore dispatches.
        return getClass().getSimpleName() + KEY_DATA;
    }

    /**
     * 未 attach 到 activity 时使用 application 的 Resources
     */
    public Resources getResourceSafely() {
        // A detached fragment cannot give its own resources, so the application context supplies
        // them.
        if (getActivity() != null) {
            return getResources();
        } else {
            return BaseApp.gContext.getResources();
        }
    }

    public final void notifyListeners(boolean visible) {
        for (FragmentVisibilityListener l : mFragmentVisibilityListeners) {
            l.onVisibilityChanged(visible);
        }
    }

    /**
     * 注册可见性变化监听，自己的可见状态变化时回调
     */
    public void registerVisibilityListener(FragmentVisibilityListener listener) {
        ListEx.add(mFragmentVisibilityListeners, listener);
    }

    public void unregisterVisibilityListener(FragmentVisibilityListener listener) {
        ListEx.remove(mFragmentVisibilityListeners, listener);
    }

    /**
     * 变为对用户不可见时回调
     */
    @CallSuper
    public void onInVisibleToUser() {
        mFragmentLifecycleDispatchHelper.dispatchInVisibleToUser();
    }

    /**
     * 变为对用户可见时回调
     */
    @CallSuper
    public void onVisibleToUser() {
        mFragmentLifecycleDispatchHelper.dispatchVisibleToUser();
    }

    /**
     * @return 用户是否可见，可能包含所在activity，所在父容器的可见状态
     */
    @Override
    public boolean isVisibleToUser() {
        // Above ICE_CREAM_SANDWICH the framework hint replaces whatever onCreate restored.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mUserVisibleHint = getUserVisibleHint();
        }

        KLog.debug(TAG_ARK_TRACE_MISSING, "ismIsVisibleToUser mUserVisibleHint=" + mUserVisibleHint + ", isResumed()=" +
                isResumed() + ", isVisible()=" + isVisible() + ", mParentVisible=" + mParentVisible);

        // True only when hint, resumed state, shown state and parent state all agree, e.g. a
        // hidden fragment is false even while resumed.
        return mUserVisibleHint && isResumed() && isVisible() && mParentVisible;
    }

    /**
     * Needs the recomputed state to match targetState and differ from mLastVisibleToUser. Example:
     * a fragment is resumed and shown, last reported false; setUserVisibleHint(true) recomputes
     * true, equal to the target and new, so onVisibleToUser fires and children are notified. A
     * second setUserVisibleHint(true) stops at the repeat test.
     */
    public final void checkVisibleToUser(boolean targetState) {
        boolean isVisibleToUser = isVisibleToUser();
        // Keeps one-direction callers one-directional: a resume or attach can never report
        // invisibility, and a pause or detach can never report visibility.
        if (isVisibleToUser != targetState) {
            return;
        }

        // Several callbacks can arrive for one transition; only the first one reports it.
        if (isVisibleToUser == mLastVisibleToUser) {
            return;
        }

        mLastVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onVisibleToUser();
        } else {
            onInVisibleToUser();
        }

        // Children record this state in onVisibilityChanged and repeat the check on themselves, so
        // it spreads down the tree.
        notifyListeners(isVisibleToUser);
    }

    // 子fragment需注册此接口，在 onCreate() 时调用
    public final void registerParentListener() {
        // Below Jelly Bean, as judged by AndroidVersionUtils, the child never links to its parent
        // and mParentVisible stays true.
        if (AndroidVersionUtils.isJellyBeanOrLater()) {
            Fragment fragment = getParentFragment();
            // Parents of other classes cannot relay visibility, so they are skipped.
            if (fragment instanceof BaseListFragment) {
                ((BaseListFragment) fragment).registerVisibilityListener(this);
            }
        }
    }

    // 在 onDestory() 时调用
    public final void unregisterParentListener() {
        if (AndroidVersionUtils.isJellyBeanOrLater()) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof BaseListFragment) {
                ((BaseListFragment) fragment).unregisterVisibilityListener(this);
            }
        }
    }

    @Subscribe
    public void avoidToCrash(String nil) {
    }

    /**
     * Passed to mLifeCycleManager.setState in onCreate; override to choose another state.
     */
    public int getMessageLifeCycle() {
        return 4;
    }

    /**
     * Called once in onCreate; the result is kept in mPresenter and added to the lifecycle
     * dispatcher.
     */
    public abstract T createPresenter();

    @Override
    public void registerLifeCycle(ILifeCycle lifeCycle) {
        mFragmentLifecycleDispatchHelper.addLifeCycle(lifeCycle);
    }

    @Override
    public void unRegisterLifeCycle(ILifeCycle lifeCycle) {
        mFragmentLifecycleDispatchHelper.removeLifeCycle(lifeCycle);
    }

    @Override
    public void onVisibilityChanged(boolean visibility) {
        // Must be stored first because isVisibleToUser reads it during the check.
        mParentVisible = visibility;
        checkVisibleToUser(visibility);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        // Added before dispatchCreate so the presenter gets onCreate with every other registered
        // lifecycle object.
        mFragmentLifecycleDispatchHelper.addLifeCycle(mPresenter);
        mFragmentLifecycleDispatchHelper.dispatchCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        mLifeCycleManager.setState(getMessageLifeCycle());
        mLifeCycleManager.onResume();

        // Without the key the hint stays true.
        if (savedInstanceState != null) {
            // 加载当前fragment的可见状态
            mUserVisibleHint = savedInstanceState.getBoolean(KEY_USER_VISIBLE_HINT, true);
        }
        // Paired with unregisterParentListener in onDestroy; between them the parent's transitions
        // reach this fragment.
        registerParentListener();

        initialFragment(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifeCycleManager.onCreate();
        mFragmentLifecycleDispatchHelper.dispatchResume();
        // Reports visibility here only if hint, shown state and parent allow it.
        checkVisibleToUser(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // view attach/detach 时重新检查对用户的可见状态
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                checkVisibleToUser(true);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                checkVisibleToUser(false);
            }
        });

        mFragmentLifecycleDispatchHelper.dispatchViewCreated(view, savedInstanceState, getBuildKey());
    }

    @Override
    public void onStop() {
        super.onStop();
        mLifeCycleManager.onHide();
        mFragmentLifecycleDispatchHelper.dispatchStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mLifeCycleManager.onStop();
        mFragmentLifecycleDispatchHelper.dispatchDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifeCycleManager.onPause();
        mFragmentLifecycleDispatchHelper.dispatchDestroy();
        // Drops the parent link made in onCreate once the destroy dispatch is done.
        unregisterParentListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifeCycleManager.onStart();
        mFragmentLifecycleDispatchHelper.dispatchStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        mLifeCycleManager.onDestroy();
        mFragmentLifecycleDispatchHelper.dispatchPause();

        // Queued on the main handler, so the check runs after this callback returns and sees the
        // state at that point.
        runAsync(new Runnable() {
            @Override
            public void run() {
                checkVisibleToUser(false);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (outState != null) {
            // Saved so onCreate can restore it after recreation.
            outState.putBoolean(KEY_USER_VISIBLE_HINT, mUserVisibleHint);
        }

        mFragmentLifecycleDispatchHelper.dispatchSaveInstanceState(outState, getBuildKey());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mFragmentLifecycleDispatchHelper.dispatchRestoreInstanceState(savedInstanceState, getBuildKey());
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // A hidden fragment fails isVisible(), so hiding reports invisibility and showing rechecks
        // for visibility.
        checkVisibleToUser(!isHidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        try {
            super.setUserVisibleHint(isVisibleToUser);
            // 同步 mSavedFragmentState 中保存的可见状态
            Field mSavedFragmentStateField = Fragment.class.getDeclaredField("mSavedFragmentState");
            mSavedFragmentStateField.setAccessible(true);
            // Reads the platform Fragment's private saved-state Bundle and, only when it already
            // contains the framework's user_visible_hint entry, rewrites it so a later restore
            // does not bring back the old hint.
            Bundle mSavedFragmentState = (Bundle) mSavedFragmentStateField.get(this);
            if (mSavedFragmentState != null && mSavedFragmentState.containsKey("android:user_visible_hint")) {
                mSavedFragmentState.putBoolean("android:user_visible_hint", isVisibleToUser);
            }
        } catch (Exception e) {
            // Any reflection failure is logged and handed to ArkUtils.crashIfDebug, after which
            // the local hint and visibility check still run.
            KLog.error(TAG, this + " setUserVisibleHint failed");
            KLog.error(TAG, e);
            ArkUtils.crashIfDebug(TAG, e);
        }
        mUserVisibleHint = isVisibleToUser;
        checkVisibleToUser(isVisibleToUser);
    }
}
