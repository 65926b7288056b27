/*
 * Registers one route key, the figgamedetail gamedetail string, mapped to FigGameDetailActivity in
 * the caller's map.
 */
package com.draviria.krouter;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;

import java.util.Map;

public class FiggamedetailPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://figgamedetail/gamedetail", FigGameDetailActivity.class);
  }
}
