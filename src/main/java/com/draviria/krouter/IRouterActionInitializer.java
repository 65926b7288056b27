package com.draviria.krouter;

import java.util.Map;

/**
 * Registers hyAction handlers into the given map.
 */
public interface IRouterActionInitializer {
    /**
     * Called lazily the first time an unknown hyAction's alias is looked up. Entries are put into
     * the router's shared action map, keyed by hyAction name.
     */
    void registerActions(Map<String, IRouterAction> hyActionMap);
}
