/*
 * Fans out a host fragment's lifecycle callbacks to every registered ILifeCycle. Each dispatch
 * method walks the listener list in order and calls the matching callback with the same arguments.
 * Listeners join and leave through addLifeCycle and removeLifeCycle, which both go through ListEx.
 */
package com.duowan.kiwi.listframe.featuredispatcher;

import android.os.Bundle;
import android.view.View;

import com.duowan.kiwi.listframe.ILifeCycle;
import com.raldavex.collections.ListEx;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 分发 Fragment Lifecycle 给注册的 {@link ILifeCycle}
 */
public class FragmentLifecycleDispatchHelper {

    /**
     * A copy-on-write list, so a listener that adds or removes listeners inside a callback does
     * not break the running loop. That loop keeps iterating the snapshot taken when it began, so
     * such changes only show on the next dispatch.
     */
    public List<ILifeCycle> listeners = new CopyOnWriteArrayList<>();

    public void dispatchCreate(Bundle savedInstanceState) {
        for (ILifeCycle listener : listeners) {
            listener.onCreate(savedInstanceState);
        }
    }

    public void dispatchDestroy() {
        for (ILifeCycle listener : listeners) {
            listener.onDestroy();
        }
    }

    public void dispatchDestroyView() {
        for (ILifeCycle listener : listeners) {
            listener.onDestroyView();
        }
    }

    public void dispatchInVisibleToUser() {
        for (ILifeCycle listener : listeners) {
            listener.onInVisibleToUser();
        }
    }

    public void dispatchPause() {
        for (ILifeCycle listener : listeners) {
            listener.onPause();
        }
    }

    /**
     * The flag string is forwarded unchanged, as in the save and view-created dispatches; nothing
     * here reads it.
     */
    public void dispatchRestoreInstanceState(Bundle state, String flag) {
        for (ILifeCycle listener : listeners) {
            listener.onRestoreInstanceState(state, flag);
        }
    }

    public void dispatchResume() {
        for (ILifeCycle listener : listeners) {
            listener.onResume();
        }
    }

    public void dispatchSaveInstanceState(Bundle outState, String flag) {
        for (ILifeCycle listener : listeners) {
            listener.onSaveInstanceState(outState, flag);
        }
    }

    public void dispatchStart() {
        for (ILifeCycle listener : listeners) {
            listener.onStart();
        }
    }

    public void dispatchStop() {
        for (ILifeCycle listener : listeners) {
            listener.onStop();
        }
    }

    public void dispatchViewCreated(View view, Bundle savedInstanceState, String flag) {
        for (ILifeCycle listener : listeners) {
            listener.onViewCreated(view, savedInstanceState, flag);
        }
    }

    public void dispatchVisibleToUser() {
        for (ILifeCycle listener : listeners) {
            listener.onVisibleToUser();
        }
    }

    /**
     * Null is dropped here before it can reach the list.
     */
    public void addLifeCycle(ILifeCycle lifeCycle) {
        if (lifeCycle == null) {
            return;
        }

        ListEx.add(listeners, lifeCycle);
    }

    /**
     * Unlike add, there is no null check here; the value goes straight to ListEx.remove.
     */
    public void removeLifeCycle(ILifeCycle lifeCycle) {
        ListEx.remove(listeners, lifeCycle);
    }
}
