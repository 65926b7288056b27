/*
 * Adds two action handlers to the given map: fig_setting to a FigSettingRouterAction and
 * nativefeedback to a FigFeedbackRouterAction.
 */
package com.draviria.krouter;

import com.duowan.kiwi.figsetting.router.FigFeedbackRouterAction;
import com.duowan.kiwi.figsetting.router.FigSettingRouterAction;

import java.util.Map;

public class FigsettingHyActionRouterInitializer implements IRouterActionInitializer {

  @Override
  public void registerActions(Map<String, IRouterAction> actions) {
    actions.put("fig_setting", new FigSettingRouterAction());
    actions.put("nativefeedback", new FigFeedbackRouterAction());
  }
}
