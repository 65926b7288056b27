/*
 * Adds one entry to the route map, binding the cloud_pc share-detail route string to
 * CloudComputerUserShareActivity.
 */
package com.draviria.krouter;

import com.dallevex.fig.home.CloudComputerUserShareActivity;

import java.util.Map;

public class Cloud_pcPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://cloud_pc/cloud_pc_share_detail", CloudComputerUserShareActivity.class);
  }
}
