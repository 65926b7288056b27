/*
 * Runnable passing the stored params map to the manager's dispatchParams with its logTag.
 */
package com.dallevex.mtp.dynamicconfig;

import java.util.Map;

class DynamicConfigManager$11
  implements Runnable
{
  Map params;
  DynamicConfigManager manager;

  @Override
  public void run()
  {
    this.manager.dispatchParams(this.params, this.manager.logTag);
  }
}
