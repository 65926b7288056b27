/*
 * Message shape parsed from the JSON the page posts; field names match the JSON keys.
 * JsSdkDispatcher routes on __msg_type, and module may be empty, in which case the manager finds
 * the module by func alone.
 */
package com.dallevex.hybrid.webview.jssdk;

import com.dallevex.hybrid.webview.proguard.NoProguard;

public class JsParamsModel implements NoProguard {

    public String module;       // 模块名
    public String func;         // 函数名
    /**
     * Left untyped and passed through unchanged to the module.
     */
    public Object params;       // 参数
    public String __msg_type;   // 消息类型 call：调用; on: 订阅; off: 解除订阅
    public String __callback_id;    // 回调id
    public String __event_id;       // 事件id

    @Override
    public String toString() {
        return "JsParamsModel{" + "module='" + module + '\'' + ", func='" + func + '\'' + ", params=" + params + ", __msg_type='" + __msg_type + '\''
            + ", __callback_id='" + __callback_id + '\'' + ", __event_id='"
            + __event_id + '\'' + '}';
    }
}
