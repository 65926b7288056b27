/*
 * Parameter settings held as a read-only string map; construction and access come unchanged from
 * BaseDataConfig.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;

import com.dallevex.mtp.dynamicconfig.api.IParamsConfig;

import java.util.Map;

public class ParamsConfig extends BaseDataConfig implements IParamsConfig {
  public ParamsConfig(Map<String, String> map, SharedPreferences pref) {
    super(map, pref);
  }
}
