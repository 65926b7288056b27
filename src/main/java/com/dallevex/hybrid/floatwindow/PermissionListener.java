/*
 * Two-method callback reporting whether a permission request succeeded or failed.
 */
package com.dallevex.hybrid.floatwindow;

public interface PermissionListener {
    void onSuccess();
    void onFail();
}
