package com.draviria.krouter;

/**
 * Per-call navigation outcome: onFoundUrl when a route or action was found, onError otherwise.
 */
public interface INavigateCallback {
    void onFoundUrl();

    void onError();
}
