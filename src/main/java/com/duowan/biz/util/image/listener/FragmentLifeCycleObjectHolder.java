/*
 * Works like the activity holder, but keyed by an android.app.Fragment. add stores the object
 * under a fresh id and lists that id against the fragment. When the fragment is first seen, a
 * headless child fragment tagged TAG is added to its child manager. That child's onDetach drops
 * the parent's list and objects, while remove hands one object back once.
 */
package com.duowan.biz.util.image.listener;

import android.app.Fragment;
import android.app.FragmentManager;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class FragmentLifeCycleObjectHolder {
    public static final String TAG = "FragmentLifeCycleObjectHolder";

    public static final int DUMMY_ID = -1;

    /**
     * Ids start at 1, so they never equal DUMMY_ID.
     */
    public static AtomicInteger nextId = new AtomicInteger(0);

    public static Map<Fragment, List<Integer>> fragmentIdListMap = new HashMap<>();
    public static Map<Integer, Object> idObjectMap = new HashMap<>();

    public static int add(Fragment fragment, Object object) {
        if (object == null) return DUMMY_ID;

        int id = nextId.incrementAndGet();

        if (fragment != null) {
            // A fragment that reports itself detached gets no entry, and the spent id is discarded
            // in favour of DUMMY_ID.
            if (fragment.isDetached()) {
                KLog.error(TAG, "try bind listener with destroyed activity " + fragment);
                return DUMMY_ID;
            }

            synchronized (FragmentLifeCycleObjectHolder.class) {
                List<Integer> idList = fragmentIdListMap.get(fragment);
                if (idList == null) {
                    idList = new ArrayList<>();
                    fragmentIdListMap.put(fragment, idList);
                    // Binding happens only when the fragment's list is first created.
                    bindFragmentLifeCycleListener(fragment);
                }
                idList.add(id);
            }
        } else {
            // Without a fragment the object stays until remove(id) is called.
            tryLogErrorContext();
        }

        synchronized (FragmentLifeCycleObjectHolder.class) {
            idObjectMap.put(id, object);
        }

        return id;
    }

    public static void bindFragmentLifeCycleListener(Fragment fragment) {
        if (fragment == null || fragment.isDetached()) {
            return;
        }
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        if (fragmentManager != null) {
            // The tag lookup avoids a second listener when one is already committed. The commit is
            // asynchronous, and allowing state loss lets it go through even after the fragment's
            // state was saved.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                fragmentManager.beginTransaction().add(new FragmentLifeCycleListener(), TAG).commitAllowingStateLoss();
            }
        }
    }

    public static synchronized Object remove(int id) {
        return idObjectMap.remove(id);
    }

    public static void tryLogErrorContext() {
        if (!ArkValue.debuggable()) return;

        StringBuilder builder = new StringBuilder();
        int index = 0;
        // skip the first two frames
        for (StackTraceElement t : Thread.currentThread().getStackTrace()) {
            if (index++ < 2) continue;
            builder.append(t.toString());
            builder.append("\n");
        }
        KLog.error(TAG, "try add object with null fragment, stacktraces : \n %s", builder.toString());
    }

    /**
     * A headless child fragment whose only task is to clean up when it is detached.
     */
    public static class FragmentLifeCycleListener extends Fragment {

        @Override
        public void onDetach() {
            synchronized (FragmentLifeCycleObjectHolder.class) {
                // The parent fragment is the one whose child manager received this listener, which
                // is the same key add used; the cleanup runs before super.onDetach.
                List<Integer> idList = fragmentIdListMap.remove(getParentFragment());
                if (idList != null) {
                    for (int id : idList) {
                        idObjectMap.remove(id);
                    }
                }
            }
            super.onDetach();
        }
    }
}
