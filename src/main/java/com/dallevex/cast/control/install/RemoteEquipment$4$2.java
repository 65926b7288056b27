package com.dallevex.cast.control.install;

import com.dallevex.cast.control.install.operate.OperateException;

/**
 * Delivers onFailure with the stored exception to the wrapped callback on the handler's thread.
 */
public class RemoteEquipment$4$2 implements Runnable {
    public final RemoteEquipment$4 parent;
    public final OperateException exception;

    public RemoteEquipment$4$2(RemoteEquipment$4 parent, OperateException exception) {
        this.parent = parent;
        this.exception = exception;
    }

    @Override
    public void run() {
        parent.callback.onFailure(exception);
    }
}
