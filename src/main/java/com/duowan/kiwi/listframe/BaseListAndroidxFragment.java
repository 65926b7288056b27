/*
 * Base androidx list fragment that works out whether it is really on screen and forwards its
 * lifecycle to registered ILifeCycle objects. onCreate builds the presenter through
 * createPresenter and adds it to mFragmentLifecycleDispatchHelper, so each later create, start,
 * resume, view, save, restore, stop and destroy dispatch reaches it. Visibility is recomputed from
 * the user hint, the resumed and shown state and the parent's last report whenever one of them may
 * change. checkVisibleToUser reports only real transitions and then pushes them to child fragments
 * that joined through registerParentListener, so a parent going invisible takes its whole subtree
 * with it.
 */
package com.duowan.kiwi.listframe;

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
import com.duowan.kiwi.listframe.featuredispatcher.FragmentLifecycleDispatchHelper;
import com.duowan.kiwi.listframe.utils.AndroidVersionUtils;
import com.raldavex.collections.ListEx;

import de.greenrobot.event.Subscribe;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 列表类基类。对一些页面生命周期方法的重写
 */
public abstract class BaseListAndroidxFragment<T extends BaseListPresenter> extends Fragment implements FragmentVisibilityListener, IListViewProperty {

    public static final String TAG = "BaseListFragment";

    public static final String KEY_DATA = "data_new";

    public static final String KEY_USER_VISIBLE_HINT = "user_visible_hint";

    public static final String TAG_ARK_TRACE_MISSING = "traceMissing";

    /**
     * Main-looper handler shared by every instance; runAsync and runAsyncDelayed post to it, so
     * their work runs later on the main thread, not on a background thread.
     */
    public static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Defaults to true and is restored from the saved Bundle in onCreate, but isVisibleToUser
     * overwrites it from getUserVisibleHint() on API levels above ICE_CREAM_SANDWICH.
     */
    public boolean mUserVisibleHint = true;

    /**
     * Last state pushed by a parent through onVisibilityChanged; stays true when no parent of this
     * base class is registered.
     */
    public boolean mParentVisible = true;

    public LifeCycleManager mLifeCycleManager = new LifeCycleManager(this);

    public T mPresenter;

    /**
     * Children added through registerParentListener; notifyListeners tells each of them about this
     * fragment's transitions.
     */
    public List<FragmentVisibilityListener> mFragmentVisibilityListeners = new ArrayList<>();

    /**
     * Last state actually reported; it starts false, so the first time the fragment turns visible
     * onVisibleToUser fires.
     */
    public boolean mLastVisibleToUser;

    public FragmentLifecycleDispatchHelper mFragmentLifecycleDispatchHelper = new FragmentLifecycleDispatchHelper();

    private void initialFragment(Bundle savedInstanceState) {
    }

    public static void runAsync(Runnable runnable) {
        sMainHandler.post(runnable);
    }

    public static void runAsyncDelayed(Runnable runnable, long delay) {
        sMainHandler.postDelayed(runnable, delay);
    }

    /**
     * Key for the view-created, save and restore dispatches, e.g. a subclass named HomeFragment
     * gets "HomeFragmentdata_new".
     */
    public String getBuildKey() {
        return getClass().getSimpleName() + KEY_DATA;
    }

    /**
     * 未 attach 到 activity 时使用 application 的 Resources
     */
    public Resources getResourceSafely() {
        // getResources() needs an attached host, so a fragment without an activity falls back to
        // the application context's resources.
        if (getActivity() != null) {
            return getResources();
        } else {
            return BaseApp.gContext.getResources();
        }
    }

    private void notifyListeners(boolean visible) {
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
        // Above ICE_CREAM_SANDWICH the framework hint wins over the value restored in onCreate.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mUserVisibleHint = getUserVisibleHint();
        }

        KLog.debug(TAG_ARK_TRACE_MISSING, "ismIsVisibleToUser mUserVisibleHint=" + mUserVisibleHint + ", isResumed()=" +
                isResumed() + ", isVisible()=" + isVisible() + ", mParentVisible=" + mParentVisible);

        // All four must hold, e.g. resumed and shown but with the parent reporting invisible gives
        // false.
        return mUserVisibleHint && isResumed() && isVisible() && mParentVisible;
    }

    /**
     * Acts only when the recomputed state equals targetState and differs from mLastVisibleToUser.
     * Example: onResume passes true while the fragment is hidden; the state is false, so nothing
     * fires. A later onHiddenChanged(false) passes true, the state is now true and the last was
     * false, so onVisibleToUser runs and children are told.
     */
    private void checkVisibleToUser(boolean targetState) {
        boolean isVisibleToUser = isVisibleToUser();
        // A caller that expects one direction ignores a result in the other, so an attach or
        // resume can never report invisibility.
        if (isVisibleToUser != targetState) {
            return;
        }

        // Drops repeats, since resume, attach and hint changes can all arrive for one transition.
        if (isVisibleToUser == mLastVisibleToUser) {
            return;
        }

        mLastVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onVisibleToUser();
        } else {
            onInVisibleToUser();
        }

        // Each child stores the new state in onVisibilityChanged and runs this same check, passing
        // it further down.
        notifyListeners(isVisibleToUser);
    }

    // 子fragment需注册此接口，在 onCreate() 时调用
    private void registerParentListener() {
        // Below Jelly Bean, as judged by AndroidVersionUtils, no parent link is made and
        // mParentVisible stays true.
        if (AndroidVersionUtils.isJellyBeanOrLater()) {
            Fragment fragment = getParentFragment();
            // Only a parent of this same base class can relay visibility; any other parent is
            // ignored.
            if (fragment instanceof BaseListAndroidxFragment) {
                ((BaseListAndroidxFragment) fragment).registerVisibilityListener(this);
            }
        }
    }

    // 在 onDestory() 时调用
    private void unregisterParentListener() {
        if (AndroidVersionUtils.isJellyBeanOrLater()) {
            Fragment fragment = getParentFragment();
            if (fragment instanceof BaseListAndroidxFragment) {
                ((BaseListAndroidxFragment) fragment).unregisterVisibilityListener(this);
            }
        }
    }

    @Subscribe
    public void avoidToCrash(String nil) {
    }

    /**
     * State handed to mLifeCycleManager.setState in onCreate; subclasses override this to pick
     * another.
     */
    public int getMessageLifeCycle() {
        return 4;
    }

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
        // Stored before rechecking because isVisibleToUser reads mParentVisible.
        mParentVisible = visibility;
        checkVisibleToUser(visibility);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The presenter is added before dispatchCreate so it receives onCreate together with any
        // other registered lifecycle object.
        mPresenter = createPresenter();
        mFragmentLifecycleDispatchHelper.addLifeCycle(mPresenter);
        mFragmentLifecycleDispatchHelper.dispatchCreate(savedInstanceState);
        super.onCreate(savedInstanceState);

        mLifeCycleManager.setState(getMessageLifeCycle());
        mLifeCycleManager.onResume();

        // A missing key defaults to true, matching the field's initial value.
        if (savedInstanceState != null) {
            // 加载当前fragment的可见状态
            mUserVisibleHint = savedInstanceState.getBoolean(KEY_USER_VISIBLE_HINT, true);
        }
        registerParentListener();

        initialFragment(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        mLifeCycleManager.onCreate();
        mFragmentLifecycleDispatchHelper.dispatchResume();
        // Fires onVisibleToUser only if hint, shown state and parent all allow it at this point.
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
        // Ends the parent link made in onCreate, after the destroy dispatch.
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

        // Posted rather than run inline, so the check reads the fragment's state after this
        // callback has returned.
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
            // Read back in onCreate when the fragment is recreated.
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
        // isVisible() is false while hidden, so hiding reports invisibility and showing rechecks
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
            // Reads Fragment's private saved-state Bundle and, only if it already holds the
            // framework's user_visible_hint entry, overwrites it so a pending restore uses the new
            // hint.
            Bundle mSavedFragmentState = (Bundle) mSavedFragmentStateField.get(this);
            if (mSavedFragmentState != null && mSavedFragmentState.containsKey("android:user_visible_hint")) {
                mSavedFragmentState.putBoolean("android:user_visible_hint", isVisibleToUser);
            }
        } catch (Exception e) {
            // A reflection failure is logged and passed to ArkUtils.crashIfDebug; the local hint
            // and the check below still run either way.
            KLog.error(TAG, this + " setUserVisibleHint failed");
            KLog.error(TAG, e);
            ArkUtils.crashIfDebug(TAG, e);
        }
        mUserVisibleHint = isVisibleToUser;
        checkVisibleToUser(isVisibleToUser);
    }
}
