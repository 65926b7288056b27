/*
 * Runnable dispatching the stored params through the manager, unless the manager is in localOnly
 * mode.
 */
package com.dallevex.mtp.dynamicconfig;

import java.util.Map;

class DynamicConfigManager$9
  implements Runnable
{
  Map params;
  DynamicConfigManager manager;

  @Override
  public void run()
  {
    if (this.manager.localOnly) {
      return;
    }
    this.manager.dispatchParams(this.params, this.manager.logTag);
  }
}
