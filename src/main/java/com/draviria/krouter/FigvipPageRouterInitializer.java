/*
 * Binds the figvip/vipcenter route string to FigVipUserCenterActivity within the supplied route
 * map.
 */
package com.draviria.krouter;

import com.dallevex.fig.userinfo.vip.FigVipUserCenterActivity;

import java.util.Map;

public class FigvipPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://figvip/vipcenter", FigVipUserCenterActivity.class);
  }
}
