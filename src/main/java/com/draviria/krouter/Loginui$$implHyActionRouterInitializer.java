/*
 * Registers one action, binding the name "login" to a new LoginAction instance in the caller's
 * action map.
 */
package com.draviria.krouter;

import com.duowan.kiwi.loginui.impl.LoginAction;

import java.util.Map;

public class Loginui$$implHyActionRouterInitializer implements IRouterActionInitializer {

  @Override
  public void registerActions(Map<String, IRouterAction> actions) {
    
    actions.put("login", new LoginAction());

  }
}
