/*
 * Keeps the ordered widgets of one host and moves their views through the view tree. attach binds
 * the host once. addWidget then finds a container by id, creates the widget's view and places it
 * there, and runs the detach and attach lifecycle steps as ViewHelper callbacks around the move.
 * saveState turns each widget into a WidgetState inside a WidgetManagerState. restoreState
 * rebuilds widgets from such states by reflection and marks them restored. commitPending, which
 * needs attach first and container views in place, re-adds the restored widgets to their saved
 * containers. All view moves must run on the main thread, which ViewHelper checks.
 */
package com.dallevex.android.support.widget;

import android.content.Context;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.android.support.widget.util.ViewHelper;

import java.util.ArrayList;

public class WidgetManager {
    /**
     * Kept in registration order with one entry per widget, which is also the order saveState
     * writes the states in.
     */
    public final ArrayList<Widget> widgets = new ArrayList<>();
    /**
     * Null until attach; addWidget and commitPending dereference it, so attach must come first.
     */
    public WidgetHostCallback<?> hostCallback;

    /**
     * Static accessor that the attach callback uses to hand the manager's host to the widget.
     */
    public static WidgetHostCallback getHostCallback(WidgetManager manager) {
        return manager.hostCallback;
    }

    /**
     * The id is resolved through the host's findViewById; an id with no view fails here with the
     * id in the message.
     */
    public void addWidget(@IdRes int id, @NonNull final Widget widget, @NonNull String tag) {
        final View container = hostCallback.findViewById(id);
        if (container == null) {
            throw new NullPointerException(String.format("can not find container view with id=%s", id));
        }

        addWidgetToView(container, widget, tag);
    }

    public final void addWidgetToView(@Nullable final View container, @NonNull final Widget widget, @NonNull final String tag) {
        if (container == null) {
            throw new NullPointerException("container can not be null");
        }

        // The container needs a real id (0 and -1 are rejected) because containerId is saved and
        // commitPending finds the container again by that id.
        if (container.getId() == 0 || container.getId() == -1) {
            throw new NullPointerException("container id can not be null");
        }

        // A widget keeps its first tag: re-adding it with the same tag, for example to move it to
        // another container, is allowed, while a different tag throws.
        if (widget.tag != null && !widget.tag.equals(tag)) {
            throw new IllegalStateException(String.format("widget=%s already had tag=%s", widget, widget.tag));
        }

        widget.tag = tag;

        // Re-adding a widget that is already listed, as commitPending does for restored ones,
        // still leaves a single entry.
        if (!this.widgets.contains(widget)) {
            this.widgets.add(widget);
        }

        widget.containerId = container.getId();
        // createView runs on every add, re-adds included, with the host's inflater.
        widget.createView(hostCallback.getLayoutInflater());

        // The first callback runs only if the view was removed from an old parent; the second runs
        // only when the container is a ViewGroup. Example: moving a widget from container A to
        // container B runs performDetach and clears its host, then sets the host again and runs
        // performAttach and performStart.
        ViewHelper.attachToContainer(widget.getView(), container,
                new ViewHelper.Callback() {
                    @Override
                    public void run() {
                        widget.performDetach();
                        widget.hostCallback = null;
                    }
                },
                new ViewHelper.Callback() {
                    @Override
                    public void run() {
                        // hostCallback is set before performAttach, so the widget has its host
                        // while attaching.
                        widget.hostCallback = getHostCallback(WidgetManager.this);
                        widget.performAttach();
                        widget.performStart();
                    }
                });
    }

    public void attach(@NonNull WidgetHostCallback<?> hostCallback) {
        // One-shot binding: a second call throws even when it passes the same callback.
        if (this.hostCallback != null) {
            throw new IllegalStateException("Already attached");
        }

        this.hostCallback = hostCallback;
    }

    public void commitPending() {
        // Loops over a copy so changes to widgets during callbacks can't break the iteration. If
        // addWidget throws, restored stays true.
        ArrayList<Widget> copy = new ArrayList<>(widgets);
        for (Widget widget : copy) {
            if (widget.restored) {
                // Uses the saved container id and tag, so the tag check passes; the container view
                // must exist by this point.
                addWidget(widget.containerId, widget, widget.tag);
                widget.restored = false;
            }
        }
    }

    /**
     * Skips states with no class name, tag or id. The class needs a public no-arg constructor.
     * Any failure is printed and only that widget is dropped.
     */
    public final void restoreWidget(WidgetState state, ArrayList<Widget> widgets) {
        if (state == null) {
            return;
        }

        String className = state.className;
        if (className == null) {
            return;
        }

        if (state.tag == null) {
            return;
        }

        if (state.widgetId == null) {
            return;
        }

        try {
            Class clazz = Class.forName(className);
            Widget widget = (Widget) clazz.newInstance();

            // Tag, id and container come from the saved state, so commitPending can put the widget
            // back where it was saved.
            widget.tag = state.tag;
            widget.uuid = state.widgetId;
            widget.containerId = state.containerId;
            // The class loader comes from the host context, so it is set only when the manager is
            // already attached; otherwise savedState is left as it is.
            if (state.savedState != null) {
                Context context = null;
                if (hostCallback != null) {
                    context = hostCallback.getContext();
                }

                if (context != null) {
                    state.savedState.setClassLoader(context.getClassLoader());
                }
            }
            widget.savedState = state.savedState;
            // The restored flag marks the widget for commitPending, which re-adds it and clears
            // the flag.
            widget.restored = true;
            widgets.add(widget);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void restoreState(@Nullable Parcelable state) {
        if (state == null) {
            return;
        }

        // The cast throws ClassCastException for any Parcelable other than a WidgetManagerState.
        WidgetManagerState wmState = (WidgetManagerState) state;
        ArrayList<WidgetState> widgetStates = wmState.widgetStates;

        // A null or empty list leaves the current widgets untouched.
        if (widgetStates == null || widgetStates.isEmpty()) {
            return;
        }

        ArrayList<Widget> widgets = new ArrayList<>(widgetStates.size());

        for (WidgetState widgetState : widgetStates) {
            restoreWidget(widgetState, widgets);
        }

        // The list is replaced, not merged: current entries are only removed from the list and
        // their views are not detached. States that failed to restore leave no entry, so three
        // saved states with one unknown class give two widgets.
        this.widgets.clear();
        this.widgets.addAll(widgets);
    }

    public final ArrayList<WidgetState> saveWidgetStates() {
        ArrayList<WidgetState> widgetStates = new ArrayList<>(widgets.size());

        for (Widget widget : widgets) {
            // Each widget supplies its own WidgetState, which is stored in list order.
            // restoreWidget later skips any null entry.
            WidgetState state = widget.saveState();
            widgetStates.add(state);
        }

        return widgetStates;
    }

    public Parcelable saveState() {
        WidgetManagerState state = new WidgetManagerState();
        state.widgetStates = saveWidgetStates();

        return state;
    }

}
