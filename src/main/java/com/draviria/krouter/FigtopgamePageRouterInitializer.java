package com.draviria.krouter;

import com.dallevex.fig.home.topgame.FigTopGameActivity;

import java.util.Map;

public class FigtopgamePageRouterInitializer implements IRouterInitializer {


    @Override
    public void registerRoutes(Map<String, Class> routerMap) {

        routerMap.put("kiwi://figtopgame/topgame", FigTopGameActivity.class);

    }
}
