/*
 * Receives an event id and its data when an emitter module reports a subscribed event.
 */
package com.dallevex.hybrid.webview.jssdk.base;

public interface OnJsEventChange {

    void onEventChanged(String eventId, Object data);

}
