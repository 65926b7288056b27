/*
 * Empty interface that native event handlers implement; it declares no methods.
 */
package com.dallevex.mtp.pushsvc.jni;

public interface INativeEventHandler {

}
