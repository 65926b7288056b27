/*
 * Router interceptor that stops navigation until app startup is done. intercept sets the bundle's
 * class loader and stamps the start time. It then asks startSplashIfNeeded whether launch is still
 * pending, meaning no activity on the app stack or important launch work unfinished. If so, it
 * opens the splash activity carrying the original route and returns true so the router drops this
 * navigation.
 */
package com.dallevex.fig.router;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.launch.LaunchProxyFactory;
import com.duowan.ark.util.KLog;
import com.draviria.krouter.IRouterInterceptor;
import com.draviria.krouter.KRBuilder;

public class BaseAppCheckInterceptor implements IRouterInterceptor {


    @Override
    public boolean intercept(Context context, KRBuilder builder) {
        KLog.info("router","start Activity");
        // Setting the app's class loader lets parcelable extras in the bundle be unmarshalled as
        // app classes.
        builder.getBundle().setClassLoader(context.getClassLoader());
        builder.getBundle().putLong("startActivityTimeMark",System.currentTimeMillis());
        // Returning true consumes the route. The splash activity has been started and holds the
        // original route in its extras.
        if (startSplashIfNeeded(builder)){
            return true;
        }
        return false;
    }

    /**
     * 冷启动跳转拦截
     * @return true 拦截
     */
    public final boolean isLaunchPending(){
        boolean launchDone = LaunchProxyFactory.getInstance().isImportantFinished();
        KLog.info("BaseAppCheckInterceptor", "runAppIfNeed is launch done?" + launchDone);
        // Pending when the activity stack has no top entry or LaunchProxyFactory reports the
        // important launch work unfinished.
        return BaseApp.gStack.top() == null || !launchDone;
    }

    public final boolean startSplashIfNeeded(KRBuilder builder) {
        //应用未启动完成时先进入闪屏页，并携带原路由
        if (isLaunchPending()){
            Intent intent = new Intent();
            // The route is attached only when it has a non-empty URI, so the inner intent may
            // carry no builder.
            if (builder != null && builder.getUri() != null && !TextUtils.isEmpty(builder.getUri().toString())){
                intent.putExtra("post_kbuilder",builder);
            }
            KLog.info("BaseAppCheckInterceptor","run app if need?go to splash");
            // Targets the splash activity by class name with MAIN/LAUNCHER. NEW_TASK lets it start
            // from BaseApp.gContext, and CLEAR_TOP removes activities above an existing splash
            // instance.
            Intent splashIntent = new Intent();
            splashIntent.setClassName(BaseApp.gContext,"com.dallevex.fig.SplashActivity");
            splashIntent.setAction("android.intent.action.MAIN");
            splashIntent.addCategory("android.intent.category.LAUNCHER");
            splashIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The original route travels nested: splashIntent carries "post_intent", which in turn
            // may carry "post_kbuilder".
            splashIntent.putExtra("post_intent",intent);
            BaseApp.gContext.startActivity(splashIntent);
            return true;
        }

        return false;
    }

}
