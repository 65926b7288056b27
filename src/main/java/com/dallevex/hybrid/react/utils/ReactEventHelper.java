/*
 * Builds the event objects for a React context. It gathers the event classes from the registry of
 * the given business, drops duplicates, and instantiates each class through a public constructor
 * that takes a ReactApplicationContext. Classes that cannot be built are logged and left out, so
 * the list may be shorter than the registry's.
 */
package com.dallevex.hybrid.react.utils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReactApplicationContext;
import com.dallevex.hybrid.react.HYReactIsolation;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.core.BaseReactEvent;
import com.dallevex.hybrid.react.core.IReactEventRegistry;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ReactEventHelper {

    private static final String TAG = "ReactEventHelper";
    @NonNull
    public static synchronized List<BaseReactEvent> createEventList(ReactApplicationContext reactApplicationContext, int type, String business) {
        List<Class<? extends BaseReactEvent>> elsFromSDK = Collections.emptyList();
        IReactEventRegistry eventRegistry = HYReactIsolation.getImpl(business).getEventRegistry();
        List<Class<? extends BaseReactEvent>> eventsFromRegistry = null;
        if (eventRegistry != null) {
            eventsFromRegistry = eventRegistry.events();
        }

        // The HashSet drops duplicate classes, so each class yields at most one instance. The
        // order of the result follows the set, not the registry's list.
        Set<Class<? extends BaseReactEvent>> actualEvents = new HashSet<>(elsFromSDK);
        if (eventsFromRegistry != null) {
            actualEvents.addAll(eventsFromRegistry);
        }

        List<BaseReactEvent> events = new ArrayList<>();
        for (Class<? extends BaseReactEvent> eventClass : actualEvents) {
            try {
                Constructor<? extends BaseReactEvent> constructor = eventClass.getConstructor(ReactApplicationContext.class);
                BaseReactEvent BaseReactEvent = constructor.newInstance(reactApplicationContext);
                events.add(BaseReactEvent);
            } catch (Exception e) {
                ReactLog.error(TAG, "error %s", e);
            }
        }
        return events;
    }

}
