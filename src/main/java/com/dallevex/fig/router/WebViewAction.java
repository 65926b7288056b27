/*
 * Router action that opens the address in its url extra inside the hybrid web container. It reads
 * the trace id, the refresh-on-visible flag (default true) and the hide-share-button flag (default
 * false). It then opens the page from the calling Activity, the current active Activity, or the
 * application context as a last resort.
 */
package com.dallevex.fig.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.dallevex.hybrid.webview.router.HYWebRouter;
import com.dallevex.hybrid.webview.router.HYWebRouterParamBuilder;
import com.draviria.krouter.IRouterAction;
import com.draviria.krouter.RouterActionInfo;
import com.draviria.krouter.annotation.RouterAction;

@RouterAction
public class WebViewAction implements IRouterAction {
    /**
     * Extra key names come from fields of Http instances, here and in each call below.
     */
    public static final String urlKey = new Http().url;

    /**
     * Non-Activity contexts fall back to ArkValue's current active activity, which may itself be
     * null.
     */
    public final Activity getActivity(Context context) {
        Activity activity = null;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        if (activity == null) {
            activity = ArkValue.getCurrentActiveActivity();
        }
        return activity;
    }

    public final String getString(RouterActionInfo info, String key) {
        return getStringOrDefault(info, key, "");
    }

    /**
     * A null info or key, a missing value, or a stored literal "null" all yield def; a "null"
     * trace id becomes "" through getString.
     */
    public final String getStringOrDefault(RouterActionInfo info, String key, String def) {
        if (info == null || key == null) {
            return def;
        }
        String str = info.getString(key, def);
        if (str == null || TextUtils.equals(str, "null")) {
            return def;
        }
        return str;
    }

    public final void openWebPage(Activity activity, Uri uri, String traceId, boolean refreshOnVisible, boolean hideShareButton) {
        if (uri == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The trace id travels in the extra bundle, while the refresh and share flags go into the
        // router parameter bundle, with the share button shown unless hidden.
        bundle.putString(new Http().traceid, traceId);
        Bundle params = new HYWebRouterParamBuilder().setRefreshOnVisible(refreshOnVisible)
                .setShowShareButton(!hideShareButton).build();
        if (activity != null){
            HYWebRouter.openUrl(activity, uri.toString(), params, bundle);
        }else{
            HYWebRouter.openUrl(BaseApp.gContext, uri.toString(), params, bundle);
        }
    }

    @Override
    public void doAction(Context context, RouterActionInfo info) {
        Uri uri = Uri.parse(info.getString(urlKey));
        String traceId = getString(info, new Http().traceid);
        boolean refreshOnVisible = info.getBoolean(new Http().allowRefresh, true);
        boolean hideShareButton = info.getBoolean(new Http().hideShareButton, false);
        openWebPage(getActivity(context), uri, traceId, refreshOnVisible, hideShareButton);
    }
}
