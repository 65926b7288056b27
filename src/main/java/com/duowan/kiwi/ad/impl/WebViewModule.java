/*
 * Acts as a service holding one shared DependencyProperty of OpenUrlParam that objects attach to
 * through a ViewBinder via BindUtil. Setting the property through updateOpenrulProperty is how new
 * open-url params reach the attached binders.
 */
package com.duowan.kiwi.ad.impl;

import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.BindUtil;
import com.duowan.kiwi.ad.OpenUrlParam;
import com.duowan.kiwi.ad.api.IWebViewModule;
import com.dallevex.oak.componentkit.service.AbsXService;

public class WebViewModule extends AbsXService implements IWebViewModule {

    public static final String TAG = "WebViewModule";

    /**
     * Starts out holding null until the first update.
     */
    public DependencyProperty<OpenUrlParam> mUrlProperty = new DependencyProperty<>(null);

    @Override
    public void bindOpenUrlProperty(Object object, ViewBinder binder) {
        if (object == null || binder == null) {
            // Silently skips binding when either the object or the binder is null.
            return;
        }
        BindUtil.bind(object, mUrlProperty, binder);
    }

    @Override
    public void unBindOpenUrlProperty(Object object) {
        if (object == null) {
            // A null object is ignored rather than passed to BindUtil.
            return;
        }
        BindUtil.unbind(object, mUrlProperty);
    }

    @Override
    public void updateOpenrulProperty(OpenUrlParam param) {
        mUrlProperty.set(param);
    }
}
