package com.draviria.krouter;

import android.content.Context;

/**
 * Returns true to stop the navigation.
 */
public interface IRouterInterceptor {
    /**
     * Interceptors run in the order they were added, before hyAction extraction and scheme
     * defaulting. The first one to return true ends the navigation, and the rest are skipped.
     */
    boolean intercept(Context context, KRBuilder krBuilder);
}
