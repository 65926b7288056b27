/*
 * Fetches bundle content by key and returns it later through a callback rather than directly.
 */
package com.dallevex.hybrid.react.core;

/**
 * 业务方实现该接口返回model的js文件内容，内部实现可以是网络请求等耗时操作
 */
public interface IReactModuleFetcher {

    void fetch(String key, OnFetcherCallback callback);

    interface OnFetcherCallback {
        void onResult(String bundleContent);
    }
}
