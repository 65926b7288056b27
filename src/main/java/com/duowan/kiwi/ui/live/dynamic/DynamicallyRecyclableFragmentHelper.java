/*
 * Tracks fragments that may be removed when too many are alive. A single, lazily built instance
 * maps the hashCode of each fragment's tag to the fragment. onFragmentCreated registers a fragment
 * and onFragmentDestroyed unregisters it. removeFragmentByTag, called by
 * DynamicallyRecyclableFragmentChecker, drops the entry and removes the fragment through its
 * FragmentManager. Every create and destroy is also counted by ReportFragmentNumberManager,
 * recyclable or not.
 */
package com.duowan.kiwi.ui.live.dynamic;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ui.channelpage.cellfragment.ReportFragmentNumberManager;
import com.dallevex.mtp.utils.FP;

/**
 * 简单说明一下及时回收的流程：
 * 1、首选的是onFragmentCreated就加入一个SparseArray数组
 * 2、onFragmentDestroyed时从数组中删除，比较数组Hash值即可
 * 3、添加到数组中的Fragment都是可动态回收的目标
 * 4、在合适的时机去做检测、回收，目前选择的时机是Fragment切换为可见的时候
 */
public class DynamicallyRecyclableFragmentHelper {

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches InnerHolder, and class
     * initialization makes that single construction thread-safe.
     */
    private static class InnerHolder {
        private static DynamicallyRecyclableFragmentHelper INSTANCE = new DynamicallyRecyclableFragmentHelper();
    }

    private static DynamicallyRecyclableFragmentHelper getInstance() {
        return InnerHolder.INSTANCE;
    }

    /**
     * Keyed by tag.hashCode(), so a later fragment with the same tag, or a colliding hash,
     * overwrites the earlier entry.
     */
    private SparseArray<IDynamicallyRecyclableFragment> fragments;
    private DynamicallyRecyclableFragmentChecker checker;

    private static int hashTag(String tag) {
        return tag.hashCode();
    }

    private DynamicallyRecyclableFragmentHelper() {
        fragments = new SparseArray<>(15);
    }

    private static boolean isEnabled() {
        return true;
    }

    private static boolean isRecyclable(IDynamicallyRecyclableFragment fragment) {
        return fragment.isDynamicallyRecyclable();
    }

    /**
     * Forwards the tag to the checker, which enforces the cap; nothing happens while no checker is
     * set.
     */
    public static void onFragmentVisible(IDynamicallyRecyclableFragment fragment) {
        if (!isEnabled()) {
            return;
        }
        if (isRecyclable(fragment)) {
            if (getInstance().checker != null) {
                getInstance().checker.addFragment(fragment.getTag());
            }
        }
    }

    public static void onFragmentCreated(IDynamicallyRecyclableFragment fragment) {
        if (!isEnabled()) {
            return;
        }
        // Counted before any check, so fragments that are not recyclable or have no tag are
        // counted too.
        ReportFragmentNumberManager.instance().onChannelPageFragmentIncrease();
        if (isRecyclable(fragment)) {
            KLog.info("DynamicallyRecyclableFragmentHelper", "=====onFragmentCreated()======%s", fragment.getTag());
            // A non-Fragment implementation crashes debug builds and is simply skipped otherwise.
            if (!(fragment instanceof Fragment)) {
                ArkUtils.crashIfDebug("DynamicallyRecyclableFragmentHelper", "=======%s Class implements IDynamicallyRecyclableFragment must be a real Fragment Class=========", fragment.getClass().getSimpleName());
                return;
            }
            // A fragment without a tag cannot be keyed, so it is removed at once with
            // commitAllowingStateLoss instead of being tracked.
            if (TextUtils.isEmpty(fragment.getTag())) {
                KLog.error("DynamicallyRecyclableFragmentHelper", "====****%s is dynamically recyclable, but it's fragmentTag is null, so do remove action****====",
                        fragment.getClass().getSimpleName());
                FragmentManager fragmentManager = fragment.getFragmentManager();
                if (fragmentManager == null) {
                    return;
                }
                FragmentTransaction ft = fragmentManager.beginTransaction();
                if (ft != null)
                    ft.remove((Fragment) fragment).commitAllowingStateLoss();
                return;
            }
            getInstance().fragments.put(hashTag(fragment.getTag()), fragment);
        }
    }

    public static void onFragmentDestroyed(IDynamicallyRecyclableFragment fragment) {
        if (!isEnabled()) {
            return;
        }
        ReportFragmentNumberManager.instance().onChannelPageFragmentDecrease();
        if (isRecyclable(fragment)) {
            KLog.info("DynamicallyRecyclableFragmentHelper", "=====onFragmentDestroy()======%s", fragment.getTag());
            if (TextUtils.isEmpty(fragment.getTag())) {
                return;
            }
            int key = hashTag(fragment.getTag());
            IDynamicallyRecyclableFragment tempF = getInstance().fragments.get(key);
            // Identity check. If fragments A and then B are created with tag "t", B replaces A, so
            // A's destroy finds B, logs, and leaves B registered. A fragment already removed
            // through removeFragmentByTag finds no entry and logs that the helper has none.
            if (tempF == fragment) {
                getInstance().fragments.remove(key);
            } else {
                if (tempF != null) {
                    KLog.info("DynamicallyRecyclableFragmentHelper", "=====onFragmentDestroy(): happen remove exception======");
                } else {
                    KLog.info("DynamicallyRecyclableFragmentHelper", "=====onFragmentDestroy(): helper has none ======");
                }
            }
        }
    }

    /**
     * 通过tag查找对应的fragment，将该fragment从列表及其FragmentManager中remove
     *
     * @param tag fragment的tag
     */
    static void removeFragmentByTag(String tag) {
        // Does nothing for an empty tag, an empty registry, or a tag that is not registered.
        if (!TextUtils.isEmpty(tag) && !FP.empty(getInstance().fragments)) {
            int key = hashTag(tag);
            IDynamicallyRecyclableFragment f = getInstance().fragments.get(key);
            if (f == null) {
                return;
            }
            removeFragment2(f.getFragmentManager(), tag, key);
        }
    }

    static void removeFragment2(FragmentManager fm, String tag, int key) {
        // The entry is dropped first, so it goes even when there is no FragmentManager or no
        // fragment with that tag.
        getInstance().fragments.remove(key);
        if (fm == null) {
            return;
        }
        // The fragment is looked up by tag in the manager, not taken from the registry. It is
        // removed with state loss allowed, so the commit also works after state has been saved.
        Fragment ff = fm.findFragmentByTag(tag);
        if (ff != null) {
            fm.beginTransaction().remove(ff).commitAllowingStateLoss();
            KLog.info("DynamicallyRecyclableFragmentHelper", "=====removeFragment()======%s", tag);
        }
    }
}
