package com.draviria.krouter;

import com.duowan.kiwi.ui.widget.SingleFragmentActivity;

import java.util.Map;

public class UiPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    
    paths.put("kiwi://ui/singleFragment", SingleFragmentActivity.class);

  }
}
