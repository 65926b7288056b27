package com.dallevex.hybrid.webview.jssdk;

/**
 * Js 接口注册器
 */
public interface IJsInterfaceRegistrar {


}
