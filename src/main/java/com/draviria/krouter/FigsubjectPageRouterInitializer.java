/*
 * Puts the figsubject specialsubject route string into the map for lookup, bound to
 * FigSpecialSubjectActivity.
 */
package com.draviria.krouter;

import com.dallevex.fig.home.subject.FigSpecialSubjectActivity;

import java.util.Map;

public class FigsubjectPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    paths.put("kiwi://figsubject/specialsubject", FigSpecialSubjectActivity.class);
  }
}
