/*
 * Holds a message's callback id, event id, message type and parameters as public fields.
 */
package com.dallevex.hybrid.webview.jssdk.base;

import com.dallevex.hybrid.webview.proguard.NoProguard;

public class JsCallbackModel implements NoProguard {

    public String __callback_id;
    public String __event_id;
    public String __msg_type;
    public Object __params;

}
