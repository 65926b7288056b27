package com.draviria.krouter;

import android.content.Context;

/**
 * Handles one hyAction; KRouter calls it on the main thread.
 */
public interface IRouterAction {
    void doAction(Context context, RouterActionInfo info);
}
