/*
 * Adds one route: the messagenoticelist string under figmessagelist is bound to
 * FigMessageNoticeListActivity in the given map.
 */
package com.draviria.krouter;

import com.dallevex.fig.home.message.FigMessageNoticeListActivity;

import java.util.Map;

public class FigmessagelistPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://figmessagelist/messagenoticelist", FigMessageNoticeListActivity.class);
  }
}
