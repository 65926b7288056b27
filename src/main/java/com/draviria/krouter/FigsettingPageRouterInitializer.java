/*
 * Registers five figsetting route strings, for dark mode, FAQ, feedback, peripherals and settings,
 * each mapped to its own class in the supplied route map.
 */
package com.draviria.krouter;

import com.duowan.kiwi.figsetting.FigDarkModeActivity;
import com.duowan.kiwi.figsetting.FigSettingActivity;
import com.duowan.kiwi.figsetting.feedback.FigFAQActivity;
import com.duowan.kiwi.figsetting.feedback.NewFigFeedBackActivity;
import com.duowan.kiwi.figsetting.peripherals.FigPeripheralsActivity;

import java.util.Map;

public class FigsettingPageRouterInitializer implements IRouterInitializer {

  @Override
  public void registerRoutes(Map<String, Class> paths) {
    // The entries go in alphabetical order of route key; that order has no effect on a lookup by
    // key.
    paths.put("kiwi://figsetting/dark_mode", FigDarkModeActivity.class);
    paths.put("kiwi://figsetting/faq", FigFAQActivity.class);
    paths.put("kiwi://figsetting/feedback", NewFigFeedBackActivity.class);
    paths.put("kiwi://figsetting/peripherals", FigPeripheralsActivity.class);
    paths.put("kiwi://figsetting/setting", FigSettingActivity.class);
  }
}
