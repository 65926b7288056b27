package com.draviria.krouter;

import java.util.Map;

/**
 * Registers route classes into the given map.
 */
public interface IRouterInitializer {
    void registerRoutes(Map<String, Class> routerMap);
}
