package com.duowan.biz.util.image.listener;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Records where bindListener put a listener object: a view key with a weak view reference, an
 * activity-holder id, a fragment-holder id, or the object itself. Each factory fills one of these
 * and leaves the rest at null or DUMMY_ID.
 */
public class ListenerInfo {
    public String key = null;
    public WeakReference<View> viewReference = null;
    /**
     * DUMMY_ID means the object is not in that holder, so takeListenerObject skips the lookup.
     */
    public int activityId = BaseActivityLifeCycleObjectHolder.DUMMY_ID;
    public int fragmentId = FragmentLifeCycleObjectHolder.DUMMY_ID;
    public Object value = null;

    public static ListenerInfo forActivity(int id) {
        ListenerInfo info = new ListenerInfo();
        info.activityId = id;
        return info;
    }

    public static ListenerInfo forFragment(int id) {
        ListenerInfo info = new ListenerInfo();
        info.fragmentId = id;
        return info;
    }

    public static ListenerInfo forObject(Object object) {
        ListenerInfo info = new ListenerInfo();
        info.value = object;
        return info;
    }

    public static ListenerInfo forView(String key, WeakReference<View> viewWeakReference) {
        ListenerInfo info = new ListenerInfo();
        info.key = key;
        info.viewReference = viewWeakReference;
        return info;
    }

    /**
     * Nothing is set, so takeListenerObject resolves this to null.
     */
    public static ListenerInfo empty() {
        return new ListenerInfo();
    }

    public int getActivityId() {
        return activityId;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    public Object getValue() {
        return value;
    }

    public WeakReference<View> getViewReference() {
        return viewReference;
    }

    public String getKey() {
        return key;
    }
}
