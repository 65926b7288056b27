/*
 * Host callbacks: supplies a uid and receives warning and init-finished notices.
 */
package com.dallevex.mobile.security.trustdevicesdk;

public interface SecurityEventHandler {
    public long getUid();
    public void onWarning();
    public void onInitFinish();
}
