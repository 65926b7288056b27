/*
 * Registers two figsign routes, invite and signtask, bound to FigInviteUserActivity and
 * FigSignTaskActivity respectively in the given map.
 */
package com.draviria.krouter;

import com.dallevex.fig.signtask.ui.FigInviteUserActivity;
import com.dallevex.fig.signtask.ui.FigSignTaskActivity;

import java.util.Map;

public class FigsignPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://figsign/invite", FigInviteUserActivity.class);
    paths.put("kiwi://figsign/signtask", FigSignTaskActivity.class);
  }
}
