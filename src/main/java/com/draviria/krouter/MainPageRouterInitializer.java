package com.draviria.krouter;

import com.dallevex.fig.home.FigHomePageActivity;

import java.util.Map;

public class MainPageRouterInitializer implements IRouterInitializer {

  /**
   * Maps the home page path to its activity; the path string is the lookup key.
   */
  @Override
  public void registerRoutes(Map<String, Class> paths) {
    
    paths.put("kiwi://main/homepage", FigHomePageActivity.class);

  }
}
