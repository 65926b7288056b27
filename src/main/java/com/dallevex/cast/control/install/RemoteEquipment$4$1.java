package com.dallevex.cast.control.install;

/**
 * Delivers onSuccess to the wrapped callback on the handler's thread.
 */
public class RemoteEquipment$4$1 implements Runnable {
    public final RemoteEquipment$4 parent;

    public RemoteEquipment$4$1(RemoteEquipment$4 parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        parent.callback.onSuccess();
    }
}
