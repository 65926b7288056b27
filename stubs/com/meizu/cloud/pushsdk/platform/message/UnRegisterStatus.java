/*
 * Stand-in for Meizu's push SDK (not served; a phone maker's push service, not rebuilt): no
 * Meizu service runs here, so nothing ever calls these callbacks.
 */
package com.meizu.cloud.pushsdk.platform.message;

public class UnRegisterStatus {
}
