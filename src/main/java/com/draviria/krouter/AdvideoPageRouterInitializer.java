/*
 * Puts one route into the given path map, binding the video ad page URI to FigAdActivity.
 */
package com.draviria.krouter;

import com.dallevex.fig.figbusiness.impl.inner.activity.FigAdActivity;

import java.util.Map;

public class AdvideoPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://advideo/ad", FigAdActivity.class);
  }
}
