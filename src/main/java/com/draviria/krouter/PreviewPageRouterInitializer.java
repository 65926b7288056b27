/*
 * Registers one deep-link route, mapping the preview URI to the activity that shows image and
 * video previews.
 */
package com.draviria.krouter;

import com.guoxiaoxing.phoenix.picker.ui.PreviewMomentActivity;

import java.util.Map;

public class PreviewPageRouterInitializer implements IRouterInitializer {

    @Override
    public void registerRoutes(Map<String, Class> REGISTER) {

         REGISTER.put("kiwi://preview/previews", PreviewMomentActivity.class);
    }
}
