/*
 * Adds one entry to the router's URL map, so the kiwi gaming room URL opens FigGamingRoomActivity.
 */
package com.draviria.krouter;

import com.dallevex.fig.gamingroom.impl.ui.FigGamingRoomActivity;

import java.util.Map;

public class FigPageRouterInitializer implements IRouterInitializer {
    @Override
    public void registerRoutes(Map<String, Class> urlClassMap) {
        urlClassMap.put("kiwi://fig/gamingroom", FigGamingRoomActivity.class);
    }
}
