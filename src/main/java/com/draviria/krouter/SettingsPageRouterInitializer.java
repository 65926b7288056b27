package com.draviria.krouter;

import com.duowan.kiwi.figsetting.License;

import java.util.Map;

public class SettingsPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    
    paths.put("kiwi://settings/license", License.class);

  }
}
