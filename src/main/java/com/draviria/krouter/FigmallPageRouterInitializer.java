/*
 * Registers the figmall/mall route string against FigMallActivity in the supplied route map.
 */
package com.draviria.krouter;

import com.dallevex.fig.userinfo.mall.FigMallActivity;

import java.util.Map;

public class FigmallPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://figmall/mall", FigMallActivity.class);
  }
}
