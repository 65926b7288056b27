package com.dallevex.cast.control.install;

import android.os.Handler;

import com.dallevex.cast.control.install.callback.InstallCallback;
import com.dallevex.cast.control.install.operate.OperateException;

/**
 * Reposts every install callback through handler, so the delegate runs on that handler's thread in
 * posting order. Both fields must be set before use.
 */
public class RemoteEquipment$2 implements InstallCallback {
    public Handler handler;
    public InstallCallback delegate;

    @Override
    public void onVerificationCode(final RemoteEquipment equipment, final String code) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onVerificationCode(equipment, code);
            }
        });
    }

    @Override
    public void onSuccess(final RemoteEquipment equipment) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onSuccess(equipment);
            }
        });
    }

    @Override
    public void onFailure(final RemoteEquipment equipment, final OperateException exception) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onFailure(equipment, exception);
            }
        });
    }

    @Override
    public void onProgress(final long current, final long total) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onProgress(current, total);
            }
        });
    }
}
