/*
 * Registers the action name startgame with a new FigGamingRoomRouterAction in the action map
 * supplied by the router.
 */
package com.draviria.krouter;

import com.dallevex.fig.gamingroom.impl.router.FigGamingRoomRouterAction;

import java.util.Map;

public class GamingroomHyActionRouterInitializer implements IRouterActionInitializer {
    @Override
    public void registerActions(Map<String, IRouterAction> actionMap) {
        actionMap.put("startgame", new FigGamingRoomRouterAction());
    }
}
