/*
 * Maps the kiwi auto-login account password URL to FigRememberPwdActivity in the URL-to-class map
 * handed in by the router.
 */
package com.draviria.krouter;

import com.dallevex.fig.gamingroom.autologin.FigRememberPwdActivity;

import java.util.Map;

public class FigautologinPageRouterInitializer implements IRouterInitializer {
    @Override
    public void registerRoutes(Map<String, Class> urlClassMap) {
        urlClassMap.put("kiwi://figautologin/accountpassword", FigRememberPwdActivity.class);
    }
}
