/*
 * Groups SDK constants; MsgType declares no members.
 */
package com.dallevex.hybrid.webview.jssdk.base;

public interface JsSdkConst {

    interface MsgType {

    }
}
