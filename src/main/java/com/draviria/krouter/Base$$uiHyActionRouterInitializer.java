/*
 * Fills the given action map so the keys "http" and "https" each resolve to their own new
 * WebViewAction instance.
 */
package com.draviria.krouter;

import com.dallevex.fig.router.WebViewAction;

import java.util.Map;

public class Base$$uiHyActionRouterInitializer implements IRouterActionInitializer {

  @Override
  public void registerActions(Map<String, IRouterAction> actions) {
    actions.put("http", new WebViewAction());
    actions.put("https", new WebViewAction());
  }
}
