package com.duowan.ark.asignal.notify;

/**
 * The event a property posts on the event bus when its value is set: the value before and after.
 * A property owns one instance of its own subclass and refills it for each change.
 */
public class PropertySet<T> {
    public T oldValue;
    public T newValue;

    protected PropertySet() {
    }
}
