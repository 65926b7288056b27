/*
 * Base for objects that run a page call and report whether it was handled.
 */
package com.dallevex.hybrid.flutter.page.invoke;

public abstract class PageInvokeDelegate {
    /**
     * invoke当前page的方法
     * @param argument
     */
    public abstract boolean invoke(PageInvokeArgument argument);
}
