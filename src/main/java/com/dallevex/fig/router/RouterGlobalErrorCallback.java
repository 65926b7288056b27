/*
 * Handles routes the router could not resolve. When the target looks like a web address, the page
 * opens through HYWebRouter with the builder's bundle and any "webId". For a web container route,
 * the target is the bundled "url" extra instead. Any other failure is only logged.
 */
package com.dallevex.fig.router;

import android.text.TextUtils;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.mtp.utils.FP;
import com.draviria.krouter.IRouterGlobalErrorCallback;
import com.draviria.krouter.KRBuilder;

import java.util.HashMap;
import java.util.Map;

public class RouterGlobalErrorCallback implements IRouterGlobalErrorCallback {
    @Override
    public void onGlobalError(KRBuilder builder) {
        if (builder.getUri() != null) {
            String url = builder.getUri().toString();
            // For the web container route, the real page address lives in the bundle's "url"
            // extra; if that extra is missing, the address becomes empty.
            if (url.endsWith("web/web_container")) {
                url = builder.getBundle().getString("url", "");
            }
            if (!TextUtils.isEmpty(url) && url.contains("http") || url.contains("https")) {
                Map<String, Object> map = new HashMap<>();
                String id = builder.getBundle().getString("webId");
                // "webId" is forwarded only when present, so the map may stay empty.
                if (!FP.empty(id)) {
                    map.put("webId", id);
                }
                HYWebRouter.openUrl(BaseApp.gContext, url, builder.getBundle(), map);
                return;
            }
        }
        KLog.error("RouterGlobalErrorCallback", "krouter global error url " + (builder.getUri() == null ? "null" : builder.getUri().toString()));
    }

}
