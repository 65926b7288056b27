/*
 * Populates the action map with four named handlers, for special subjects, tag games, top games
 * and search. Each is a fresh instance created per registerActions call, so calling it twice
 * replaces the earlier instances under the same keys.
 */
package com.draviria.krouter;

import com.dallevex.fig.home.router.FigSearchRouterAction;
import com.dallevex.fig.home.router.FigSpecialSubjectRouterAction;
import com.dallevex.fig.home.router.FigTagGamesRouterAction;
import com.dallevex.fig.home.router.FigTopGamesRouterAction;

import java.util.Map;

public class FighomeHyActionRouterInitializer implements IRouterActionInitializer {

  @Override
  public void registerActions(Map<String, IRouterAction> actions) {
    actions.put("specialsubject", new FigSpecialSubjectRouterAction());
    actions.put("taggames", new FigTagGamesRouterAction());
    actions.put("topgames", new FigTopGamesRouterAction());
    actions.put("fig_search", new FigSearchRouterAction());
  }
}
