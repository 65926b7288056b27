/*
 * Configures the global KRouter singleton at startup. It sets JSON serialization, a logger, five
 * interceptors added in a fixed sequence, a global error callback and the log level, and only then
 * initialises the router with the application.
 */
package com.dallevex.fig.launch;

import android.app.Application;
import android.content.Context;

import com.dallevex.fig.FigGsonService;
import com.dallevex.fig.router.BaseAppCheckInterceptor;
import com.dallevex.fig.router.BlackListInterceptor;
import com.dallevex.fig.router.HtmlStringDecodeInterceptor;
import com.dallevex.fig.router.LoginInterceptor;
import com.dallevex.fig.router.RouterGlobalErrorCallback;
import com.dallevex.fig.router.RouterLogger;
import com.dallevex.fig.router.SpringBoardInterceptor;
import com.draviria.krouter.KRouter;

public class RouterInitAction extends IAction {

    public RouterInitAction(Context context) {
        super(context);
    }

    @Override
    public void run() {
        KRouter router = KRouter.getInstance();
        router.setSerializationService(FigGsonService.getInstance());
        router.setLogger(new RouterLogger());
        router.addInterceptor(new HtmlStringDecodeInterceptor());
        router.addInterceptor(new SpringBoardInterceptor());
        router.addInterceptor(new BlackListInterceptor());
        router.addInterceptor(new LoginInterceptor());
        router.addInterceptor(new BaseAppCheckInterceptor());
        router.setGlobalErrorCallback(new RouterGlobalErrorCallback());
        router.setLogLevel(1);
        // mContext must be an Application; any other Context makes this cast throw
        // ClassCastException.
        router.init((Application) mContext);
    }
}
