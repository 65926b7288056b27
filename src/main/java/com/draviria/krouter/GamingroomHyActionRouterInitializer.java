/*
 * Registers the action names startgame with a new FigGamingRoomRouterAction and rebootgame with a
 * new FigGamingRoomRebootGameAction in the action map supplied by the router.
 */
package com.draviria.krouter;

import com.dallevex.fig.gamingroom.impl.router.FigGamingRoomRouterAction;
import com.dallevex.fig.router.FigGamingRoomRebootGameAction;

import java.util.Map;

public class GamingroomHyActionRouterInitializer implements IRouterActionInitializer {
    @Override
    public void registerActions(Map<String, IRouterAction> actionMap) {
        actionMap.put("startgame", new FigGamingRoomRouterAction());
        actionMap.put("rebootgame", new FigGamingRoomRebootGameAction());
    }
}
