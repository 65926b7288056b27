/*
 * Lets a host supply its own error and loading views, each built into the given parent.
 */
package com.dallevex.hybrid.webview.fragment.view;

import android.view.ViewGroup;

public interface IWebStateViewCreator {
    /**
     * 自定义错误页面
     */
    void createErrorView(ViewGroup parent);

    /**
     * 自定义loading
     */
    void createLoadingView(ViewGroup parent);

}
