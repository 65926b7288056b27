/*
 * Rewrites routed URIs before navigation and never blocks it, since every return in intercept is
 * false. Non-empty URIs that carry a hyaction query parameter, or whose scheme differs from the
 * router's own, go through four steps. They are normalized, their #...# parameter values are
 * percent-encoded, their hyaction and intermediate form are stored on the builder, and title_base,
 * from_push and traceid are filled in from the builder's bundle. Along the way the app source may
 * be reported, and so may the hyaction URI when a reportrtserver=1 flag asks for it.
 */
package com.dallevex.fig.router;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.duowan.HUYA.HyActionReportReq;
import com.duowan.HUYA.HyActionReportRsp;
import com.duowan.ark.http.v2.CacheType;
import com.duowan.ark.util.KLog;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.fig.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.IRouterInterceptor;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.KRouter;

import java.util.Objects;
import java.util.Set;

public class SpringBoardInterceptor implements IRouterInterceptor {

    @Override
    public boolean intercept(Context context, KRBuilder builder) {
        Uri uri = builder.getUri();
        // Null or empty URIs pass through untouched.
        if (uri == null || (Uri.EMPTY.equals(uri))) {
            return false;
        }
        String hyAction = getHyAction(uri);
        // A URI with no hyaction and either the router's scheme or no scheme at all is left as it
        // is.
        if (hyAction.isEmpty() && (TextUtils.equals(uri.getScheme(), KRouter.getInstance().getScheme()) || TextUtils.isEmpty(uri.getScheme()))) {
            return false;
        }
        // Missing extras default to not-from-push, an empty title and a null trace id.
        boolean isFromPush = builder.getBundle().getBoolean("krouter_from_push_boolean_key", false);
        String title = builder.getBundle().getString("krouter_title_string_key", "");
        String traceId = builder.getBundle().getString("krouter_trace_id_string_key", null);
        // 1. convert uri -> uri HyActionUri
        Uri preUri = convertUriToHyActionUri(uri, isFromPush, title, traceId);
        // 2. encode # in uri param
        preUri = encodeHashParams(preUri);
        // 3. refresh hyaction deeplink from HyActionUri
        String finalHyAction = getHyAction(preUri);
        // The hyaction is read again from the converted URI, which may differ from the input (for
        // example Uri.EMPTY for an unrecognizable one).
        builder.setHyAction(finalHyAction);
        // Keeps the URI as it was before the title, push and trace parameters are appended, so
        // later code can see the address without them.
        builder.putParcelable("krouter_origin_uri_key", preUri);
        // 4. append "title_base", "from_push" and "traceid"
        Uri finalUri = appendTitleAndPushParams(preUri, title, isFromPush, traceId);
        builder.setUri(finalUri);
        return false;
    }


    public final Uri appendTitleAndPushParams(Uri preUri, String title, boolean isFromPush, String traceId) {
        if (preUri == null) {
            return Uri.EMPTY;
        }
        long startCheckTimeMs = System.currentTimeMillis();
        Set<String> queryParameterNames = preUri.getQueryParameterNames();
        Uri.Builder builder = new Uri.Builder()
                .scheme(preUri.getScheme())
                .authority(preUri.getAuthority())
                .path(preUri.getPath())
                .encodedFragment(preUri.getEncodedFragment());
        boolean hasFromPush = false;
        boolean hasTitle = false;
        boolean hasTraceId = false;
        boolean hasReportHyActionToServer = false;
        boolean containsHyActionQueryParam = false;
        // uri reported to the server: the decoded "url" param when it asks for it, otherwise preUri
        Uri reportUri = preUri;
        for (String name : queryParameterNames) {
            //含有hyaction处理
            if (name.equals("hyaction")) {
                // This flag is set only when the loop reaches "hyaction", so "url" is decoded only
                // if hyaction=http or https appears earlier in the query.
                boolean hyactionIsHttp = "http".equals(preUri.getQueryParameter("hyaction"));
                boolean hyactionIsHttps = "https".equals(preUri.getQueryParameter("hyaction"));
                containsHyActionQueryParam = hyactionIsHttp || hyactionIsHttps;
            }
            if (containsHyActionQueryParam && "url".equals(name)) {//解析http://
                // The "url" value is parsed as its own URI; if it carries reportrtserver=1, that
                // inner URI is what gets reported instead of preUri.
                Uri decodedUri = Uri.parse(preUri.getQueryParameter(name));
                if (decodedUri.getQueryParameter("reportrtserver") != null && Objects.equals(decodedUri.getQueryParameter("reportrtserver"), "1")) {
                    hasReportHyActionToServer = true;
                    reportUri = decodedUri;
                }
            }
            // A top-level reportrtserver=1 also triggers the report, of preUri unless a flagged
            // "url" already replaced it.
            if ("reportrtserver".equals(name)) {
                if (Objects.equals(preUri.getQueryParameter("reportrtserver"), "1")) {
                    hasReportHyActionToServer = true;
                }
            }
            // An empty or literal "null" value for title_base, from_push or traceid is replaced by
            // the bundle value. The parameter keeps its original position.
            String queryParameter = preUri.getQueryParameter(name);
            if (name.equals("title_base")) {
                if (FP.empty(queryParameter) || "null".equals(queryParameter)) {
                    queryParameter = title;
                }
                hasTitle = true;
            }
            if (name.equals("from_push")) {
                if (FP.empty(queryParameter) || "null".equals(queryParameter)) {
                    queryParameter = String.valueOf(isFromPush);
                }
                hasFromPush = true;
            }
            if (name.equals("traceid")) {
                if (FP.empty(queryParameter) || "null".equals(queryParameter)) {
                    queryParameter = String.valueOf(traceId);
                }
                hasTraceId = true;
            }
            builder.appendQueryParameter(name, queryParameter);
        }
        // Parameters that were absent are added after all the copied ones.
        if (!hasFromPush) {
            builder.appendQueryParameter("from_push", String.valueOf(isFromPush));
        }
        if (!hasTitle) {
            builder.appendQueryParameter("title_base", title);
        }
        if (!hasTraceId) {
            builder.appendQueryParameter("traceid", traceId);
        }
        if (hasReportHyActionToServer) {
            reportHyActionToServer(reportUri);
        }
        KLog.debug("SpringBoardInterceptor", "appendTitleAndPushParams  %s", (System.currentTimeMillis() - startCheckTimeMs));
        return builder.build();
    }


    /**
     * Logs the URI and returns it unchanged; web URIs without a hyaction and all other schemes
     * come through here.
     */
    public final Uri convertLine(Uri uri, boolean isFromPush, String title, String traceId) {
        KLog.info("SpringBoardInterceptor", "need convertLine uri %s", uri.toString());
        return uri;
    }


    /**
     * 规范化 uri：没有 scheme 时尝试补全 http，仍无法识别时返回 Uri.EMPTY
     */
    public final Uri convertUriToHyActionUri(Uri uri, boolean isFromPush, String title, String traceId) {
        //测试数据打印
        KLog.info("SpringBoardInterceptor", "convertUriToHyActionUri : " + uri.toString());
        // The third-party source is reported from the URI as received, before any scheme repair.
        reportFromAppSource(uri);
        String schema = uri.getScheme();
        if (FP.empty(schema)) {
            // 外部可能直接传入以 www 开头、不带 scheme 的网址，这里补上 http
            String uriString = uri.toString();
            if (uriString.startsWith("www")) {
                uriString = "http://" + uriString;
            }
            uri = Uri.parse(uriString);
            schema = uri.getScheme();
        }

        if (!FP.empty(schema)) {
            // convertLine returns its input, so every URI with a scheme comes back as parsed here.
            switch (schema) {
                case "http":
                case "https":
                    if (FP.empty(getHyAction(uri))) {
                        return convertLine(uri, isFromPush, title, traceId);
                    }
                    return uri;
                default: {
                    return convertLine(uri, isFromPush, title, traceId);
                }
            }
        } else {
            // 直接使用未成功，返回Uri EMPTY
            KLog.info("SpringBoardInterceptor", "error uri without scheme : " + uri.toString() + " convert to Uri.EMPTY");
            return Uri.EMPTY;
        }

    }

    /**
     * Sends the URI string, user id and current cref in a HyActionReportReq as a network-only
     * request. The response and any error are only logged, and the caller is not told the outcome.
     */
    public final void reportHyActionToServer(Uri preUri) {
        if (preUri == null) {
            return;
        }
        HyActionReportReq hyActionReportReq = new HyActionReportReq();
        hyActionReportReq.setSAction(preUri.toString()); // hyaction

        hyActionReportReq.setTId(WupHelper.getUserId()); // uid

        IReportToolModule reportToolModule = ServiceCenter.getService(IReportToolModule.class);
        hyActionReportReq.setSCref(reportToolModule.getHuyaRefTracer().getCref()); // extract_cref

        new WupFunction.WupUIFunction.HyActionReport(hyActionReportReq) {
            @Override
            public void onResponse(HyActionReportRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                KLog.debug("SpringBoardInterceptor", "WupUIFunction.HyActionReport onResponse");
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                super.onError(error, fromCache);
                KLog.error("SpringBoardInterceptor", "doReportHyActionToServer %s", preUri);
            }
        }.execute(CacheType.NetOnly);
    }

    /**
     * An unencoded "#" would start the URI fragment and cut the query short. The lazy match pairs
     * hashes per value, so "a=#x#&b=#y#" becomes "a=%23x%23&b=%23y%23".
     */
    public final Uri encodeHashParams(Uri preUri) {
        // 把参数值里的 #...# 编码为 %23...%23
        return Uri.parse(preUri.toString().replaceAll("=#(.*?)#", "=%23$1%23"));
    }

    public final String getHyAction(Uri uri) {
        if (uri != null) {
            // Android's getQueryParameter throws on opaque URIs such as "mailto:x", so those yield
            // "" like null, empty or literal "null" values.
            if (!uri.isOpaque()) {
                String hyAction = uri.getQueryParameter("hyaction");
                if (!TextUtils.isEmpty(hyAction) && !"null".equals(hyAction)) {
                    return hyAction;
                }
            }
        }
        return "";
    }

    /**
     * 根据第三方渠道的参数上传日志
     */
    public final void reportFromAppSource(Uri uri) {
        // Skipped for opaque URIs, whose query cannot be read.
        if (uri.isOpaque()) {
            return;
        }
        // StatActiveFromThirdApp
        String fromApp = uri.getQueryParameter("fromapp");
        if (FP.empty(fromApp)) {
            fromApp = uri.getQueryParameter("fromApp");
        }
        if (!FP.empty(fromApp)) {
            IReportModule reportModule = ServiceCenter.getService(IReportModule.class);
            reportModule.event("StatActiveFromThirdApp", fromApp);
        }
    }
}
