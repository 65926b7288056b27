package com.facebook.react.uimanager.events;



/**
 * Stand-in for React Native's Event, which no registry here serves: only the members this project
 * calls. An event a view sends to JS.
 */
public abstract class Event<T extends Event> {
    private final int mViewTag;

    protected Event(int viewTag) {
        mViewTag = viewTag;
    }

    public final int getViewTag() {
        return mViewTag;
    }

    public abstract String getEventName();

    public abstract void dispatch(RCTEventEmitter rctEventEmitter);
}
