package com.duowan.kiwi.ad.api;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.kiwi.ad.OpenUrlParam;

/**
 * Holds one open-url parameter that objects bind to and get later values from.
 */
public interface IWebViewModule {

    /**
     * 绑定打开url的参数
     *
     * @param object  object
     * @param binder binder
     */
    void bindOpenUrlProperty(Object object, ViewBinder binder);

    /**
     * 取消绑定打开url的参数
     *
     * @param object object
     */
    void unBindOpenUrlProperty(Object object);

    /**
     * 更新打开url的参数
     *
     * @param param param
     */
    void updateOpenrulProperty(OpenUrlParam param);
}
