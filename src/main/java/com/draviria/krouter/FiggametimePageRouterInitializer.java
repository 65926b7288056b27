/*
 * Maps the figgametime/gametime route string to FigGameTimeActivity in the map passed to
 * registerRoutes.
 */
package com.draviria.krouter;

import com.dallevex.fig.home.gametime.FigGameTimeActivity;

import java.util.Map;

public class FiggametimePageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://figgametime/gametime", FigGameTimeActivity.class);
  }
}
