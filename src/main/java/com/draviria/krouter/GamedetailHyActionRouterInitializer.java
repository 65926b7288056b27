/*
 * Registers two game-detail action handlers, gamedetail and fig_comment_detail, each a new router
 * action instance put into the caller's action map.
 */
package com.draviria.krouter;

import com.dallevex.fig.gamedetail.router.FigGameCommentDetailRouterAction;
import com.dallevex.fig.gamedetail.router.FigGameDetailRouterAction;

import java.util.Map;

public class GamedetailHyActionRouterInitializer implements IRouterActionInitializer {

  @Override
  public void registerActions(Map<String, IRouterAction> actions) {
    actions.put("gamedetail", new FigGameDetailRouterAction());
    actions.put("fig_comment_detail", new FigGameCommentDetailRouterAction());
  }
}
