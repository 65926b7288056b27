/*
 * Base fragment that merges several signals into one visible/invisible edge: the framework
 * user-visible hint, the resumed state, the hidden state, attach and detach of the root view, and
 * the visibility of a parent FigBaseFragment. It reports each edge through onVisibleToUser and
 * onInVisibleToUser and passes it on to registered listeners. Every lifecycle callback is also
 * forwarded to a LifeCycleManager and a FragmentLifecycleDispatchHelper. View creation,
 * destruction and visibility edges are reported to FigReportTrace. Nested fragments register with
 * a parent FigBaseFragment in onCreate and unregister in onDestroy, so the parent's edges reach
 * them through onVisibilityChanged.
 */
package com.dallevex.fig.fragment;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.FragmentVisibilityListener;
import com.duowan.kiwi.listframe.LifeCycleManager;
import com.duowan.kiwi.listframe.featuredispatcher.FragmentLifecycleDispatchHelper;
import com.duowan.kiwi.listframe.utils.AndroidVersionUtils;
import com.dallevex.fig.trace.FigReportTrace;
import com.raldavex.collections.ListEx;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FigBaseFragment extends Fragment implements FragmentVisibilityListener {
    public static final String TAG = "BaseListFragment";
    public static final String KEY_DATA = "data_new";
    public static final String KEY_USER_VISIBLE_HINT = "user_visible_hint";

    /**
     * Shared main-thread handler. runAsync and runAsyncDelayed only post to it, so the runnable
     * runs later even when the caller is already on the main thread.
     */
    public static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Cached framework hint. It starts true, is restored from the saved bundle in onCreate and is
     * written back in onSaveInstanceState.
     */
    public boolean mUserVisibleHint = true;
    /**
     * Last visibility reported by a parent FigBaseFragment. It stays true when there is no such
     * parent.
     */
    public boolean mParentVisible = true;
    public LifeCycleManager mLifeCycleManager = new LifeCycleManager(this);
    /**
     * Last edge delivered to callbacks and listeners. It starts false, so the first check that
     * finds the fragment visible fires onVisibleToUser.
     */
    public boolean mLastVisibleToUser;

    /**
     * Children and other listeners, told of each visibility edge of this fragment after its own
     * callback runs.
     */
    public List<FragmentVisibilityListener> mFragmentVisibilityListeners = new ArrayList<>();

    public FragmentLifecycleDispatchHelper mFragmentLifecycleDispatchHelper = new FragmentLifecycleDispatchHelper();

    public static final String TAG_ARK_TRACE_MISSING = "traceMissing";

    public static void runAsync(Runnable r) {
        sMainHandler.post(r);
    }

    public static void runAsyncDelayed(Runnable r, long delay) {
        sMainHandler.postDelayed(r, delay);
    }

    /**
     * Key under which the dispatch helper saves and restores state. For a class named Foo it is
     * the text Foo followed by KEY_DATA.
     */
    public String getBuildKey() {
        return this.getClass().getSimpleName() + KEY_DATA;
    }

    /**
     * Subclasses may override this to change the state handed to the LifeCycleManager in onCreate.
     */
    public int getMessageLifeCycle() {
        return 4;
    }

    /**
     * While no activity is attached, resources come from the application context instead of the
     * fragment.
     */
    public Resources getResourceSafely() {
        if (this.getActivity() != null) {
            return this.getResources();
        }
        return BaseApp.gContext.getResources();
    }

    @Subscribe
    public void avoidToCrash(String m) {
    }

    public boolean isVisibleToUser() {

        // On SDK levels above ICE_CREAM_SANDWICH the cached hint is refreshed from the Fragment,
        // so a hint set directly on the framework is picked up.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mUserVisibleHint = getUserVisibleHint();
        }
        KLog.debug(TAG_ARK_TRACE_MISSING, "isVisibleToUser mUserVisibleHint=" + mUserVisibleHint + ", isResumed()=" + isResumed() + ", isVisible()=" + isVisible() + ", mParentVisible=" + mParentVisible);
        // All four must hold. For example, a resumed and shown fragment whose parent reported
        // false still counts as invisible.
        return mUserVisibleHint && isResumed() && isVisible() && mParentVisible;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The helper sees the create before the framework's own onCreate runs.
        mFragmentLifecycleDispatchHelper.dispatchCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        mLifeCycleManager.setState(getMessageLifeCycle());
        mLifeCycleManager.onResume();

        // Only a recreated fragment restores the hint. A missing key counts as visible.
        if (savedInstanceState != null) {
            mUserVisibleHint = savedInstanceState.getBoolean(KEY_USER_VISIBLE_HINT, true);
        }

        // After this registration the parent calls onVisibilityChanged on this fragment for each
        // of its own edges.
        registerParentListener();

        initialFragment(savedInstanceState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mLifeCycleManager.onPause();
        mFragmentLifecycleDispatchHelper.dispatchDestroy();
        // Pairs with the registration in onCreate, so the parent stops notifying a destroyed
        // child.
        unregisterParentListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FigReportTrace.INSTANCE.onFragmentDestroyed(this.getClass().getSimpleName());
        mLifeCycleManager.onStop();
        mFragmentLifecycleDispatchHelper.dispatchDestroyView();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing expects visible and hiding expects invisible. The edge fires only if the
        // computed state agrees.
        checkVisibleToUser(!hidden);
    }

    /**
     * Overrides must call super, or the dispatch helper and the trace report miss the invisible
     * edge.
     */
    @CallSuper
    public void onInVisibleToUser() {
        mFragmentLifecycleDispatchHelper.dispatchInVisibleToUser();
        FigReportTrace.INSTANCE.onInVisibleToUser(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        mLifeCycleManager.onDestroy();
        mFragmentLifecycleDispatchHelper.dispatchPause();
        // Posted so the check runs after this callback returns. Once the fragment is no longer
        // resumed the check reports invisible, turning a last state of true into an
        // onInVisibleToUser call.
        runAsync(new Runnable() {
            @Override
            public void run() {
                checkVisibleToUser(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifeCycleManager.onCreate();
        mFragmentLifecycleDispatchHelper.dispatchResume();
        // Expects visible. With the hint, shown state and parent all true and the last edge false,
        // onVisibleToUser fires and listeners get true. With the parent hidden, nothing happens.
        checkVisibleToUser(true);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putBoolean(KEY_USER_VISIBLE_HINT, mUserVisibleHint);
        }
        // Uses the same key as the restore in onViewStateRestored and the view-created dispatch.
        mFragmentLifecycleDispatchHelper.dispatchSaveInstanceState(outState, getBuildKey());
    }

    @Override
    public void onStart() {
        super.onStart();
        mLifeCycleManager.onStart();
        mFragmentLifecycleDispatchHelper.dispatchStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mLifeCycleManager.onHide();
        mFragmentLifecycleDispatchHelper.dispatchStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Attach and detach of the root view also drive the check, each with its own expected
        // direction.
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
        FigReportTrace.INSTANCE.onFragmentCreated(this.getClass().getSimpleName());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        mFragmentLifecycleDispatchHelper.dispatchRestoreInstanceState(savedInstanceState, getBuildKey());
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Called by the parent's notifyListeners. The stored flag feeds isVisibleToUser before the
        // check runs.
        mParentVisible = visible;
        checkVisibleToUser(visible);
    }

    @CallSuper
    public void onVisibleToUser() {
        mFragmentLifecycleDispatchHelper.dispatchVisibleToUser();
        FigReportTrace.INSTANCE.onVisibleToUser(this.getClass().getSimpleName());
    }

    public void registerVisibilityListener(FragmentVisibilityListener listener) {
        ListEx.add(mFragmentVisibilityListeners, listener);
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        try {
            super.setUserVisibleHint(isVisibleToUser);
            // Reaches into the Fragment's private saved-state bundle through reflection. If a
            // restore is still pending and holds the framework hint key, that key is overwritten
            // so the later restore applies this new hint instead of the saved one.
            Field field = Fragment.class.getDeclaredField("mSavedFragmentState");
            field.setAccessible(true);
            Bundle bundle = (Bundle) field.get(this);
            if (bundle != null && bundle.containsKey("android:user_visible_hint")) {
                bundle.putBoolean("android:user_visible_hint", isVisibleToUser);
            }
        } catch (Exception ex) {
            KLog.error(TAG, this + " setUserVisibleHint failed");
            KLog.error(TAG, ex);
            ArkUtils.crashIfDebug(TAG, ex);
        }

        mUserVisibleHint = isVisibleToUser;
        checkVisibleToUser(mUserVisibleHint);
    }

    public void unregisterVisibilityListener(FragmentVisibilityListener listener) {
        ListEx.remove(mFragmentVisibilityListeners, listener);
    }

    /**
     * Fires only on a change that matches the caller's expected direction. For example, a resume
     * passes true, so a computed false (parent hidden) reports nothing. Repeated calls with an
     * unchanged state are dropped by the mLastVisibleToUser comparison.
     */
    private void checkVisibleToUser(boolean currentParentVisible) {
        boolean visibleToUser = isVisibleToUser();
        if (visibleToUser == currentParentVisible && visibleToUser != mLastVisibleToUser) {
            mLastVisibleToUser = visibleToUser;
            if (visibleToUser) {
                onVisibleToUser();
            } else {
                onInVisibleToUser();
            }
            // Listeners are notified after this fragment's own callback, so children learn of the
            // edge second.
            notifyListeners(visibleToUser);
        }
    }

    private void initialFragment(Bundle savedInstanceState) {

    }

    private void notifyListeners(boolean visible) {
        for (FragmentVisibilityListener listener : mFragmentVisibilityListeners) {
            listener.onVisibilityChanged(visible);
        }
    }

    /**
     * Only a parent of type FigBaseFragment is linked, and only when the version check passes.
     */
    private void registerParentListener() {
        if (AndroidVersionUtils.isJellyBeanOrLater()) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof FigBaseFragment) {
                ((FigBaseFragment) fragment).registerVisibilityListener(this);
            }
        }
    }

    private void unregisterParentListener() {
        if (AndroidVersionUtils.isJellyBeanOrLater()) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof FigBaseFragment) {
                ((FigBaseFragment) fragment).unregisterVisibilityListener(this);
            }
        }
    }
}
