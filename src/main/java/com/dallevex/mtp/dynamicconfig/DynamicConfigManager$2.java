package com.dallevex.mtp.dynamicconfig;

import com.dallevex.mtp.api.MTPApi;

class DynamicConfigManager$2
  implements Runnable
{
  String key;
  String value;
  DynamicConfigManager manager;

  @Override
  public void run()
  {
    // Reserved keys are rejected with a warning, so system values win. Any other key overwrites
    // its old value.
    if (DynamicConfigManager.reservedKeys.contains(this.key))
    {
      MTPApi.LOGGER.warn("DynamicConfigManager", "setRequestParam key=" + this.key + " has been existed and aborted");
      return;
    }
    this.manager.requestParams.put(this.key, this.value);
  }
}
