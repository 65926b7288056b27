/*
 * Looks up the RouterPath annotation on the calling Activity's class and queries the login state
 * when its type is "MUST_LOGIN". It always returns false, so it never stops a route.
 */
package com.dallevex.fig.router;

import android.app.Activity;
import android.content.Context;

import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.IRouterInterceptor;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.annotation.RouterPath;

public class LoginedInterceptor implements IRouterInterceptor {
    @Override
    public boolean intercept(Context context, KRBuilder builder) {
            // Only an Activity context is inspected. For any other context the method goes
            // straight to returning false.
            if (context instanceof Activity) {
                Class<?> clazz = ((Activity) context).getClass();
                RouterPath routerPath = clazz.getAnnotation(RouterPath.class);
                if (routerPath != null && "MUST_LOGIN".equals(routerPath.type())) {
                    ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin();
                }
            }
        return false;
    }
}
