package com.duowan.persistent;

public class ViewDataPersistentManager$1 implements Runnable
{
    /**
     * Must be set before run is called.
     */
    public ViewDataPersistentManager manager;

    @Override
    public void run() {
        manager.openDiskCache();
    }
}
