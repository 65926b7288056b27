/*
 * Binds views to dependency properties through one shared static BindingManager. Both bind and
 * unbind pass the manager the view together with the property's entity, not the property itself.
 */
package com.dallevex.fig.gamingroom.impl.utils;

import com.duowan.ark.bind.BindingManager;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;

public class DependencyUtil {

    private static BindingManager bindingManager = new BindingManager();

    public static <V, Data> void bind(V view, DependencyProperty<Data> property, ViewBinder<V, Data> viewBinder) {
        bindingManager.bind(view, property.getEntity(), viewBinder);
    }

    public static void unbind(Object view, DependencyProperty<?> sdkOpenProp) {
        bindingManager.unbind(view, sdkOpenProp.getEntity());
    }

}
