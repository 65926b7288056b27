/*
 * Receives install outcomes: upload progress, a prompt for a verification code, then success or
 * failure.
 */
package com.dallevex.cast.control.install.callback;

import com.dallevex.cast.control.install.RemoteEquipment;
import com.dallevex.cast.control.install.operate.OperateException;

public interface InstallCallback {
    void onFailure(RemoteEquipment equipment, OperateException e);
    void onVerificationCode(RemoteEquipment equipment, String code);
    void onSuccess(RemoteEquipment equipment);
    /**
     * Arguments are bytes written and total length, forwarded from the upload body.
     */
    void onProgress(long progress, long maxProgress);
}
