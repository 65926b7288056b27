/*
 * Runnable that runs the manager's initialization through runInit with the stored callback.
 */
package com.dallevex.mtp.dynamicconfig;

import com.dallevex.mtp.dynamicconfig.api.InitCallback;

class DynamicConfigManager$1
  implements Runnable
{
  InitCallback callback;
  DynamicConfigManager manager;

  @Override
  public void run()
  {
    DynamicConfigManager.runInit(this.manager, this.callback);
  }
}
