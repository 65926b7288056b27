/*
 * Runnable that starts or stops the manager's polling task to match enable, then records the new
 * state.
 */
package com.dallevex.mtp.dynamicconfig;

import com.dallevex.mtp.api.MTPApi;

class DynamicConfigManager$3
  implements Runnable
{
  boolean enable;
  DynamicConfigManager manager;

  @Override
  public void run()
  {
    MTPApi.LOGGER.info("DynamicConfigManager", "setPollEnable isPollEnable=" + this.manager.pollEnabled + ";enable=" + this.enable);
    // Starts only on a false-to-true change, so an already running task is never rescheduled.
    if ((this.enable) && (!this.manager.pollEnabled))
    {
      this.manager.freqTask.schedule(0L, this.manager.pollIntervalMs).start();
      MTPApi.LOGGER.info("DynamicConfigManager", "setPollEnable mFreqTask start interval=" + this.manager.pollIntervalMs);
    }
    else if ((!this.enable) && (this.manager.pollEnabled))
    {
      this.manager.freqTask.stop();
      MTPApi.LOGGER.info("DynamicConfigManager", "setPollEnable mFreqTask stop");
    }
    // Stored even when unchanged, so repeated identical calls do nothing.
    this.manager.pollEnabled = this.enable;
  }
}
