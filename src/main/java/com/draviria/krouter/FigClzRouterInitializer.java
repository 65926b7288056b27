package com.draviria.krouter;

import com.dallevex.fig.home.tag.FigTagGameFragment;
import com.dallevex.fig.home.topgame.FigTopGameFragment;

import java.util.Map;

public class FigClzRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://fig/tag_game", FigTagGameFragment.class);
    paths.put("kiwi://fig/top_game", FigTopGameFragment.class);
  }
}
