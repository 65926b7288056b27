/*
 * Registers three feed route strings in the given map, each bound to its own class; the keys are
 * distinct, so none overwrites another.
 */
package com.draviria.krouter;

import com.dallevex.fig.home.circle.FigFeedChooseGameActivity;
import com.dallevex.fig.home.circle.FigFeedDetailActivity;
import com.dallevex.fig.home.circle.FigFeedEditorActivity;

import java.util.Map;

public class FeedPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://feed/feed_choose_game_url", FigFeedChooseGameActivity.class);
    paths.put("kiwi://feed/feed_detail_url", FigFeedDetailActivity.class);
    paths.put("kiwi://feed/feed_editor_url", FigFeedEditorActivity.class);
  }
}
