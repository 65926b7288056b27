/*
 * Callback that receives a builder whose navigation could not be resolved.
 */
package com.draviria.krouter;

public interface IRouterGlobalErrorCallback {
    void onGlobalError(KRBuilder builder);
}
