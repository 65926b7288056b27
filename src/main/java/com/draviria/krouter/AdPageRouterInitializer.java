/*
 * Puts one route into the given path map, binding the ad video page URI to AdWithVideoActivity.
 */
package com.draviria.krouter;

import com.duowan.kiwi.ad.page.ui.AdWithVideoActivity;

import java.util.Map;

public class AdPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://ad/HyadVideo", AdWithVideoActivity.class);
  }
}
