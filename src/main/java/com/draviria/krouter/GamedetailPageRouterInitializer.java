/*
 * Maps the gamedetail/gamepreviews route string to FigPreviewImageActivity, the only entry this
 * initializer adds.
 */
package com.draviria.krouter;

import com.dallevex.fig.gamedetail.FigPreviewImageActivity;

import java.util.Map;

public class GamedetailPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://gamedetail/gamepreviews", FigPreviewImageActivity.class);
  }
}
