/*
 * Base for string-keyed config: the constructor copies the given map into its own HashMap, and
 * getMap and iterator return only read-only views of that copy.
 */
package com.dallevex.mtp.dynamicconfig;

import android.content.SharedPreferences;

import com.dallevex.mtp.dynamicconfig.api.IDataConfig;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class BaseDataConfig implements IDataConfig {
  public Map<String, String> data;

  public BaseDataConfig(Map<String, String> map, SharedPreferences prefs) {
    data = new HashMap<>();
    // The copy keeps later changes to the caller's map from showing up here; a null map makes
    // putAll throw NullPointerException.
    data.putAll(map);
  }

  @Override
  public Map<String, String> getMap() {
    return Collections.unmodifiableMap(data);
  }

  @Override
  public Iterator<Map.Entry<String, String>> iterator() {
    return Collections.unmodifiableMap(data).entrySet().iterator();
  }
}
