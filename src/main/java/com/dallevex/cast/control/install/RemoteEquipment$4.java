package com.dallevex.cast.control.install;

import android.os.Handler;

import com.dallevex.cast.control.install.callback.LaunchCallback;
import com.dallevex.cast.control.install.operate.OperateException;

/**
 * Reposts launch results onto the handler made in the constructor.
 */
public class RemoteEquipment$4 implements LaunchCallback {
    public final LaunchCallback callback;
    public Handler handler;

    public RemoteEquipment$4(RemoteEquipment equipment, LaunchCallback cb) {
        this.callback = cb;
        // new Handler() binds to the constructing thread's looper. createLaunchCallback prepares
        // one first.
        handler = new Handler();
    }

    @Override
    public void onSuccess() {
        handler.post(new RemoteEquipment$4$1(this));
    }

    @Override
    public void onFailure(final OperateException exp) {
        handler.post(new RemoteEquipment$4$2(this, exp));
    }
}
