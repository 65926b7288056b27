/*
 * Runnable forwarding the stored experiments map and manager logTag to the static
 * runDispatchExperiment.
 */
package com.dallevex.mtp.dynamicconfig;

import java.util.Map;

class DynamicConfigManager$13
  implements Runnable
{
  Map experiments;
  DynamicConfigManager manager;

  @Override
  public void run()
  {
    DynamicConfigManager.runDispatchExperiment(this.manager, this.experiments, this.manager.logTag);
  }
}
