/*
 * Implements INativeEventHandler, which declares no methods, and adds no behavior of its own.
 */
package com.dallevex.mtp.pushsvc.jni;

public class PushNativeEventHandler implements INativeEventHandler {

}
