/*
 * Exposes one generic hook that binds any view to an Integer-valued subscribe property through a
 * ViewBinder.
 */
package com.duowan.kiwi.basesubscribe.api;

import com.duowan.ark.bind.ViewBinder;

public interface ISubscribeBaseModule {
    <V> void bindSubscribeView(V view, ViewBinder<V, Integer> binder);
}
