/*
 * Puts a single entry into the route map: the commongamelist route string resolves to
 * FigCommonGameListActivity.
 */
package com.draviria.krouter;

import com.dallevex.fig.home.FigCommonGameListActivity;

import java.util.Map;

public class FiggamelistPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://figgamelist/commongamelist", FigCommonGameListActivity.class);
  }
}
