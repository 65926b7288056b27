/*
 * Runnable that unregisters the stored data-config listener from the manager's listenerManager
 * when run.
 */
package com.dallevex.mtp.dynamicconfig;

import com.dallevex.mtp.dynamicconfig.api.IDataConfigListener;

class DynamicConfigManager$5
  implements Runnable
{
  IDataConfigListener listener;
  DynamicConfigManager manager;

  @Override
  public void run()
  {
    this.manager.listenerManager.unregister(this.listener);
  }
}
