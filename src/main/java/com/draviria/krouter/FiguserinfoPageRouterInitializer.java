/*
 * Adds three figuserinfo routes to the supplied map, for picture editing, the personal home page
 * and user info, each bound to one class. The keys don't overlap, so none overwrites another.
 */
package com.draviria.krouter;

import com.dallevex.fig.userinfo.ui.FigPersonalHomePageActivity;
import com.dallevex.fig.userinfo.ui.FigUserInfoActivity;
import com.dallevex.fig.userinfo.ui.ModifyPicActivity;

import java.util.Map;

public class FiguserinfoPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://figuserinfo/modifypic", ModifyPicActivity.class);
    paths.put("kiwi://figuserinfo/personalhomepage", FigPersonalHomePageActivity.class);
    paths.put("kiwi://figuserinfo/userinfo", FigUserInfoActivity.class);
  }
}
