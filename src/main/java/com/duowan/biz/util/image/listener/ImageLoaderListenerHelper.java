package com.duowan.biz.util.image.listener;

import android.app.Fragment;
import android.view.View;

import androidx.annotation.Nullable;

import com.duowan.ark.ui.BaseActivity;
import com.duowan.zero.util.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Keeps a listener object with an owner and returns a ListenerInfo saying where it went;
 * takeListenerObject later resolves that info back to the object.
 */
public class ImageLoaderListenerHelper {

    /**
     * The private constructor means only this class creates these maps, so the instanceof check
     * recognises a tag map that bindListener placed.
     */
    public static class StringObjectMap extends HashMap<String, Object> {
        private StringObjectMap() {
        }
    }

    @Nullable
    public static <T> T takeListenerObject(ListenerInfo info) {
        Object object = null;
        // The view map entry is read and left in place, unlike the holders, which hand an object
        // back only once.
        if (info.getViewReference() != null) {
            View view = info.getViewReference().get();
            if (view != null && view.getTag(R.id.fresco_listener_tag) instanceof StringObjectMap) {
                StringObjectMap map = (StringObjectMap) view.getTag(R.id.fresco_listener_tag);
                object = map.get(info.getKey());
            }
        }

        // Later sources override earlier ones, and a direct value beats them all. For example,
        // info from forActivity(7) skips the view step and returns remove(7); info from
        // bindListener fills at most one source.
        if (info.getActivityId() != BaseActivityLifeCycleObjectHolder.DUMMY_ID) {
            object = BaseActivityLifeCycleObjectHolder.remove(info.getActivityId());
        }

        if (info.getFragmentId() != FragmentLifeCycleObjectHolder.DUMMY_ID) {
            object = FragmentLifeCycleObjectHolder.remove(info.getFragmentId());
        }


        // The cast is unchecked, so a wrong T fails with ClassCastException where the caller
        // assigns the result.
        return (T) (info.getValue() != null ? info.getValue() : object);
    }

    /**
     * The owner is chosen in order: view, then activity, then fragment, then the info itself; a
     * null object yields empty info.
     */
    public static ListenerInfo bindListener(String key, View view, BaseActivity baseActivity, Fragment fragment, Object object) {
        if (object == null) return ListenerInfo.empty();
        if (view != null) {
            StringObjectMap map;
            if (view.getTag(R.id.fresco_listener_tag) instanceof StringObjectMap) {
                map = (StringObjectMap) view.getTag(R.id.fresco_listener_tag);
            } else {
                map = new StringObjectMap();
                view.setTag(R.id.fresco_listener_tag, map);
            }
            // Binding the same key on the same view replaces the earlier object.
            map.put(key, object);
            // The view is held weakly, so the info does not keep it alive, and a collected view
            // resolves to nothing.
            return ListenerInfo.forView(key, new WeakReference<>(view));
        } else {
            if (baseActivity != null) {
                int id = BaseActivityLifeCycleObjectHolder.add(baseActivity, object);
                // The id may be DUMMY_ID if the activity was already destroyed; taking the object
                // then yields null.
                return ListenerInfo.forActivity(id);
            } else if (fragment != null) {
                int id = FragmentLifeCycleObjectHolder.add(fragment, object);
                return ListenerInfo.forFragment(id);
            } else {
                // With no owner the info itself holds the object strongly.
                return ListenerInfo.forObject(object);
            }
        }
    }
}
