package com.draviria.krouter;

import com.duowan.kiwi.loginui.impl.activity.LoginActivity;
import com.duowan.kiwi.loginui.impl.activity.LoginTransferActivity;
import com.duowan.kiwi.loginui.impl.pages.MobileAreaPickActivity;

import java.util.Map;

public class LoginPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    
    // If a key is already in the shared map, put replaces the class registered earlier.
    paths.put("kiwi://login/area_pick", MobileAreaPickActivity.class);

    paths.put("kiwi://login/transfer", LoginTransferActivity.class);

    paths.put("kiwi://login/newLoginPage", LoginActivity.class);

  }
}
