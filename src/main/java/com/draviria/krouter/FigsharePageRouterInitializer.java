/*
 * Maps the share_game_page route string under figshare to FigGameShareActivity in the caller's
 * route map.
 */
package com.draviria.krouter;

import com.dallevex.fig.home.noisbn.share.FigGameShareActivity;

import java.util.Map;

public class FigsharePageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://figshare/share_game_page", FigGameShareActivity.class);
  }
}
