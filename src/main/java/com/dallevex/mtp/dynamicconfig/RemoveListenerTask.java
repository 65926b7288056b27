/*
 * Runnable that removes its listener from the manager's CallbackManager when run; both fields must
 * be set first.
 */
package com.dallevex.mtp.dynamicconfig;

import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;

public class RemoveListenerTask implements Runnable {
    public IDataConfigListener listener;
    public DynamicConfigManager manager;

    @Override
    public void run() {
        DynamicConfigManager.getCallbackManager(manager).remove(listener);
    }
}
