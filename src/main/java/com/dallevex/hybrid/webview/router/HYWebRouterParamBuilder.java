/*
 * Collects boolean display options for a web page into a Bundle through chained setters; the showX
 * methods are aliases of the matching setX methods.
 */
package com.dallevex.hybrid.webview.router;

import android.os.Bundle;

public class HYWebRouterParamBuilder {
    private Bundle params = new Bundle();
    public HYWebRouterParamBuilder(){

    }

    public HYWebRouterParamBuilder setShowActionbar(boolean show){
        // Calling a setter twice keeps the last value for that key.
        params.putBoolean("showActionbar", show);
        return this;
    }

    public HYWebRouterParamBuilder setShowShareButton(boolean show){
        params.putBoolean("showShareButton", show);
        return this;
    }

    public HYWebRouterParamBuilder setShowRefreshButton(boolean show){
        params.putBoolean("showRefershButton", show);
        return this;
    }

    public HYWebRouterParamBuilder setRefreshOnVisible(boolean refresh){
        params.putBoolean("refreshOnVisible", refresh);
        return this;
    }

    public HYWebRouterParamBuilder showActionBar(boolean show){
        return setShowActionbar(show);
    }

    public HYWebRouterParamBuilder showShareButton(boolean show){
        return setShowShareButton(show);
    }

    public HYWebRouterParamBuilder showRefreshButton(boolean show){
        return setShowRefreshButton(show);
    }

    /**
     * Returns the builder's own Bundle rather than a copy, so setters called after build still
     * change it.
     */
    public Bundle build(){
        return params;
    }
}
