/*
 * Groups router constants; its nested Params interface is empty.
 */
package com.dallevex.hybrid.webview.router;

public interface HYWebRouterConst {

    /**
     * 页面路由跳转参数Bundle的key
     */
    interface Params {
    }
}
