/*
 * Puts one route into the given path map, binding the splash ad page URI to AdSplashActivity.
 */
package com.draviria.krouter;

import com.duowan.kiwi.adsplash.view.AdSplashActivity;

import java.util.Map;

public class AdsplashPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://adsplash/adSplash", AdSplashActivity.class);
  }
}
