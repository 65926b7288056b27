/*
 * Decides which URLs a hybrid web view hands off instead of loading, and routes them.
 * shouldIntercept delegates to handleUrl, which switches on the URL scheme. A "hyfig" URL either
 * opens a native page through the router or becomes an ActionBarEvent posted on the event bus.
 * "yykiwi" and "weixin" URLs go to a system activity, and "tel" URLs open a view intent.
 * http/https URLs are taken over only when they carry a "hyaction" query parameter. Any other
 * scheme is logged and still reported as intercepted.
 */
package com.dallevex.fig.web.intercept;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.util.AppUtils;
import com.duowan.biz.util.ToastUtil;
import com.dallevex.fig.utils.StartSystemActivity;
import com.dallevex.fig.web.bean.JsBridgeBean;
import com.dallevex.fig.web.event.ActionBarEvent;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.interceptor.IWebInterceptor;
import com.draviria.krouter.KRouter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class FigWebInterceptor implements IWebInterceptor {

    @Override
    public boolean shouldIntercept(IHYWebView webView, String url) {
        KLog.info("FigWebInterceptor", url);
        return handleUrl(webView, url);

    }

    public  boolean handleUrl(IHYWebView webView, String url) {
        KLog.info("FigWebInterceptor","拦截的url=" +url);
        // A null or empty URL, or a missing web view, is left to the web view by returning false.
        if (url == null || url.isEmpty() || webView == null) {
            return false;
        }

        Uri uri = Uri.parse(url);

        String scheme = uri.getScheme();
        KLog.info("FigWebInterceptor","拦截的uri.getScheme()=" +scheme);

        // Every hyfig URL counts as intercepted, even when it neither opens a page nor matches
        // "actionbar".
        if ("hyfig".equals(scheme)) {
            boolean hyactionPage = openHyactionPage(webView.getContext(), uri, url);
            if (!hyactionPage) {
                String authority = uri.getAuthority();
                KLog.info("FigWebInterceptor","拦截的authority=" +authority);
                if (authority !=null && authority.equals("actionbar")){
                    String callbackName;
                    List<String> pathSegments = uri.getPathSegments();
                    String type = "";
                    if (pathSegments!=null && pathSegments.size() >0) {
                        for (String pathSegment : pathSegments) {
                            KLog.info("FigWebInterceptor","拦截的pathSegment =" + pathSegment);
                        }
                        type = pathSegments.get(0);
                    }
                    // Example: for "...?params=a%20b&callbackName=cb", extractParams yields
                    // "a%20b", and Uri.decode turns that into "a b".
                    String parameter =  Uri.decode(extractParams(url));
                    KLog.info("FigWebInterceptor","拦截的parameter=" +parameter);
                    callbackName = uri.getQueryParameter("callbackName");
                    KLog.info("FigWebInterceptor","拦截的callback=" +callbackName);
                    JsBridgeBean bean = new JsBridgeBean(authority,type,parameter,callbackName);
                    ArkUtils.send(new ActionBarEvent(bean));
                }
            }
            return true;
        } else if ("yykiwi".equals(scheme)) {
            Activity activity = AppUtils.getActivity(webView.getContext());
            StartSystemActivity.startWithUrl(activity, url);

            return true;
        }else if("weixin".equals(scheme))
        {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(BaseApp.gContext, null);
            // Without the app installed only a toast is shown, yet the URL still counts as
            // intercepted.
            if (!msgApi.isWXAppInstalled()) {
                ToastUtil.showShortToast("你还没有安装微信");
            }
            else {
                Activity activity = AppUtils.getActivity(webView.getContext());
                StartSystemActivity.startWithUrl(activity, url);
            }

            return true;
        } else if ("tel".equals(scheme)) {
            List<String> pathSegments = uri.getPathSegments();
            for (String pathSegment : pathSegments) {
                KLog.info("FigWebInterceptor","拦截的pathSegment =" + pathSegment);
            }

            String phone  = url.replaceAll("//","");
            uri = Uri.parse(phone);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            webView.getContext().startActivity(intent);
            return true;
        }else if ("http".equals(scheme) || "https".equals(scheme)) {
            // Plain web pages load normally unless they carry "hyaction", in which case the router
            // opens the native page instead.
            return openHyactionPage(webView.getContext(), uri, url);
        } else {
            KLog.info("FigWebInterceptor","unknown scheme : " + scheme);
            return true;
        }
    }

    /**
     * 带hyaction参数时跳转native页面
     *
     * @param url      web加载的url
     * @return 是否已跳转
     */
    public final boolean openHyactionPage(Context activity, Uri uri, String url) {
        // Only the presence of "hyaction" matters, since the full URL goes to KRouter. The method
        // also returns false when no Activity can be found behind the context.
        String hyactionParam = uri.getQueryParameter("hyaction");
        if (hyactionParam != null) {
            Activity act = AppUtils.getActivity(activity);
            if (act != null) {
                KRouter.build(url).navigate(act);
                return true;
            }
        }

        return false;
    }


    /**
     * Returns the still-encoded value of the first query pair that starts with "params", or ""
     * when there is no '?' or no such pair. Only the text between the first and second '?' is
     * searched, and the substring skips "params" plus one separator character.
     */
    public final String extractParams(String url) {
        String[] split = url.split("\\?");
        if (split.length < 2) {
            return "";
        }

        String paramStr = split[1];
        String[] paramArr = paramStr.split("&");
        for (String s : paramArr) {
            if (s.startsWith("params")) {
                return s.substring("params".length() + 1);
            }
        }

        return "";
    }

}
