package com.dallevex.hybrid.webview.fragment;

import android.app.FragmentManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.dallevex.hybrid.webview.listeners.IWebViewLoadListener;

/**
 * What a host uses to show, hide or remove the web fragment through a FragmentManager and to
 * observe page loads.
 */
public interface IHYWebFragment {
    /**
     * 隐藏当前Fragment
     *
     * @param fragmentManager fragment管理器
     */
    void hide(@NonNull FragmentManager fragmentManager);

    /**
     * 移除fragment
     *
     * @param fragmentManager fragment管理器
     */
    void remove(@NonNull FragmentManager fragmentManager);

    /**
     * 设置加载监听器
     *
     * @param listener 页面加载监听事件
     */
    void setLoadListener(IWebViewLoadListener listener);

    /**
     * 展示Fragment, 将其添加到ContainerId下
     *
     * @param manager     fragment管理器
     * @param containerId 容器ID
     */
    void show(@NonNull FragmentManager manager, @IdRes int containerId);

}
