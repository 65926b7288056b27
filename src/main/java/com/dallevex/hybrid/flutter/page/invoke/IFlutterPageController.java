/*
 * Contract for a page that takes Flutter calls, registered by its identifier.
 */
package com.dallevex.hybrid.flutter.page.invoke;

/**
 * 当前页面调用，处理flutter端的主动回调
 */
public interface IFlutterPageController {

    void invoke(PageInvokeArgument argument);

    /**
     * 当前页面的标识符
     */
    String getIdentifier();

}
