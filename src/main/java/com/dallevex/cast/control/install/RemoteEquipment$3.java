package com.dallevex.cast.control.install;

import com.dallevex.cast.control.install.callback.LaunchCallback;

/**
 * Launches pkgName with the callback wrapped, so results come back on this thread's handler.
 */
public class RemoteEquipment$3 implements Runnable {
    public String pkgName;
    public LaunchCallback callback;
    public RemoteEquipment equipment;

    @Override
    public void run() {
        equipment.launchApp(pkgName, RemoteEquipment.wrapLaunchCallback(equipment,callback));
    }
}
