package com.draviria.krouter;

import com.duowan.kiwi.scan.impl.CaptureActivity;

import java.util.Map;

public class ScanPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    
    paths.put("kiwi://scan/capture", CaptureActivity.class);

  }
}
