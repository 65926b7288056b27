/*
 * Supplies BaseReactEvent subclasses and takes named events with ReadableMap parameters posted to
 * native.
 */
package com.dallevex.hybrid.react.core;

import com.facebook.react.bridge.ReadableMap;

import java.util.List;

public interface IReactEventRegistry {
    void postEventToNative(String eventName, ReadableMap params);
    List<Class<? extends BaseReactEvent>> events();
}
