/*
 * Adds the single figgamecommentdetail route, pointing it at FigGameCommentDetailActivity; any
 * earlier entry under that key is replaced.
 */
package com.draviria.krouter;

import com.dallevex.fig.gamedetail.FigGameCommentDetailActivity;

import java.util.Map;

public class FiggamecommentdetailPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://figgamecommentdetail/gamecommentdetail", FigGameCommentDetailActivity.class);
  }
}
