/*
 * Exposes one generic hook binding a view to a subscribe list of untyped items.
 */
package com.duowan.kiwi.basesubscribe.api;

import com.duowan.ark.bind.ViewBinder;

import java.util.ArrayList;

public interface ISubscribeListModule {
    <V> void bindSubscribeList(V view,ViewBinder<V,ArrayList<Object>> binder);
}
