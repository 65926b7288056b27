/*
 * Registers the feedback detail route by mapping its kiwi URL to FeedbackDetailActivity in the map
 * the router passes in.
 */
package com.draviria.krouter;

import com.duowan.kiwi.feedback.impl.FeedbackDetailActivity;

import java.util.Map;

public class FeedbackPageRouterInitializer implements IRouterInitializer {
    @Override
    public void registerRoutes(Map<String, Class> urlClassMap) {
        urlClassMap.put("kiwi://feedback/feedbackDetail", FeedbackDetailActivity.class);
    }
}
