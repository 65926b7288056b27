/*
 * Keeps objects reachable by an integer id for as long as an activity lives. add stores the object
 * under a fresh id and records that id against the activity, registering one lifecycle callback
 * the first time each activity appears. That callback's onDestroy drops the activity's entry and
 * every object stored for it. remove hands an object back once and forgets it. All changes to both
 * maps happen under the class lock.
 */
package com.duowan.biz.util.image.listener;

import android.content.Intent;
import android.os.Bundle;

import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.BaseActivity;
import com.duowan.ark.ui.LifeCycleManager;
import com.duowan.ark.util.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class BaseActivityLifeCycleObjectHolder {
    public static final String TAG = "BaseActivityLifeCycleObjectHolder";

    /**
     * Returned when nothing is stored; callers compare ids against it to skip a lookup.
     */
    public static final int DUMMY_ID = -1;

    /**
     * incrementAndGet from 0 makes the first id 1, so real ids never equal DUMMY_ID.
     */
    public static AtomicInteger nextId = new AtomicInteger(0);

    public static Map<BaseActivity, List<Integer>> activityIdListMap = new HashMap<>();
    public static Map<Integer, Object> idObjectMap = new HashMap<>();

    public static int add(BaseActivity baseActivity, Object object) {
        if (object == null) return DUMMY_ID;

        // The id is taken before the destroyed check, so a rejected add still uses up a number.
        int id = nextId.incrementAndGet();

        if (baseActivity != null) {
            // A destroyed activity gets no entry, since its onDestroy cleanup has already run and
            // would never clear it.
            if (baseActivity.getLifeCycleManager().isDestroyed()) {
                KLog.error(TAG, "try bind listener with destroyed activity " + baseActivity);
                return DUMMY_ID;
            }

            synchronized (BaseActivityLifeCycleObjectHolder.class) {
                List<Integer> idList = activityIdListMap.get(baseActivity);
                if (idList == null) {
                    idList = new ArrayList<>();
                    activityIdListMap.put(baseActivity, idList);
                    // The callback is registered only when the activity's list is first created,
                    // so each activity gets exactly one.
                    baseActivity.getLifeCycleManager().addLifeCycleCallback(new ObjectLifeCycleCallback(baseActivity));
                }
                idList.add(id);
            }
        } else {
            // With no activity the object is still stored, and only an explicit remove(id) takes
            // it out.
            tryLogErrorContext();
        }

        synchronized (BaseActivityLifeCycleObjectHolder.class) {
            idObjectMap.put(id, object);
        }

        return id;
    }

    /**
     * Returns null for an unknown id, an id already taken or cleared, or DUMMY_ID.
     */
    public static synchronized Object remove(int id) {
        return idObjectMap.remove(id);
    }

    public static void tryLogErrorContext() {
        // Stack traces are gathered only in debuggable builds.
        if (!ArkValue.debuggable()) return;

        StringBuilder builder = new StringBuilder();
        int index = 0;
        // skip the first two frames
        for (StackTraceElement t : Thread.currentThread().getStackTrace()) {
            if (index++ < 2) continue;
            builder.append(t.toString());
            builder.append("\n");
        }
        KLog.error(TAG, "try add object with null activity, stacktraces : \n %s", builder.toString());
    }

    public static class ObjectLifeCycleCallback implements LifeCycleManager.LifeCycleCallback {

        public BaseActivity baseActivity;

        public ObjectLifeCycleCallback(BaseActivity baseActivity) {
            this.baseActivity = baseActivity;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onDestroy() {
            synchronized (BaseActivityLifeCycleObjectHolder.class) {
                // The callback unregisters itself and clears the maps under the same lock as add,
                // so an add racing with destroy cannot recreate the list halfway through.
                baseActivity.getLifeCycleManager().removeLifeCycleCallback(this);
                List<Integer> idList = activityIdListMap.remove(baseActivity);
                if (idList != null) {
                    // Ids already taken through remove are simply absent, and removing them again
                    // does nothing.
                    for (int id : idList) {
                        idObjectMap.remove(id);
                    }
                }
            }
        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onVisibleToUser() {

        }

        @Override
        public void onInVisibleToUser() {

        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {

        }
    }
}
