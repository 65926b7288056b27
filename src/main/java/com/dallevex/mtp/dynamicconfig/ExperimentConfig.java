/*
 * Experiment settings held as a read-only string map; construction and access come unchanged from
 * BaseDataConfig.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;

import com.dallevex.mtp.dynamicconfig.api.IExperimentConfig;

import java.util.Map;

public class ExperimentConfig extends BaseDataConfig implements IExperimentConfig {
  public ExperimentConfig(Map<String, String> map, SharedPreferences pref) {
    super(map, pref);
  }
}
