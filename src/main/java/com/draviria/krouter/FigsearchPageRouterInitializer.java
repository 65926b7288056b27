/*
 * Binds the figsearch/search route string to FigSearchActivity by putting it into the caller's
 * route map.
 */
package com.draviria.krouter;

import com.dallevex.fig.home.search.FigSearchActivity;

import java.util.Map;

public class FigsearchPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://figsearch/search", FigSearchActivity.class);
  }
}
