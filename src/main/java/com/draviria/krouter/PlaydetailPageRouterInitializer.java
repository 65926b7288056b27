package com.draviria.krouter;

import com.dallevex.fig.home.playtime.FigPlayTimeDetailActivity;

import java.util.Map;

public class PlaydetailPageRouterInitializer implements IRouterInitializer {

  /**
   * The path ends with '/', so a lookup must match it with the trailing slash.
   */
  @Override
  public void registerRoutes(Map<String, Class> paths) {
    
    paths.put("kiwi://playdetail/", FigPlayTimeDetailActivity.class);

  }
}
