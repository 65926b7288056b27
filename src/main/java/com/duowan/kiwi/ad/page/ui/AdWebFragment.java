/*
 * Web fragment that tags its web view with an ad config id and loads new URLs published for that
 * id. At view creation it reads the id from its arguments, stores it in the web view's extra data
 * under huyaAdConfig, and binds urlBinder to the web view module. onDestroy unbinds it. When the
 * module publishes a param, urlBinder loads the URL only if loading is requested, the param's
 * webId matches the stored config and the URL differs from the current page. Before loading, it
 * stores the download file name and icon as extras.
 */
package com.duowan.kiwi.ad.page.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.ad.OpenUrlParam;
import com.duowan.kiwi.ad.api.IWebViewModule;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public class AdWebFragment extends HYWebFragment {
    /**
     * 参数
     * web 标识 id
     */
    public static String ARG_WEB_ID = "AD_WEB_ID";

    public String adConfig;


    /**
     * Puts the web id into the arguments bundle so that loadArguments can read it back in
     * onViewCreated.
     */
    public static AdWebFragment newInstanceWithWebId(final String webId) {
        AdWebFragment fragment = new AdWebFragment();
        Bundle arg = new Bundle();
        arg.putString(ARG_WEB_ID, webId);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ServiceCenter.getService(IWebViewModule.class).unBindOpenUrlProperty(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 1. parse params
        loadArguments();
        // Must follow loadArguments, otherwise the extra would hold null instead of the id.
        putExtra("huyaAdConfig", adConfig);
        // Binding comes after the extra is written, so readAdConfig inside urlBinder can compare
        // it with the param's webId.
        ServiceCenter.getService(IWebViewModule.class).bindOpenUrlProperty(this, urlBinder);
    }

    public void loadArguments() {
        Bundle args = getArguments();
        if (null != args) {
            adConfig = args.getString(ARG_WEB_ID);
        }
    }

    /**
     * Does nothing when the web view is absent. When the view has no extra map yet, it creates one
     * and attaches it before putting the value.
     */
    public final void putExtra(final String key, final Object value) {
        HYWebView web = mWeb;
        if (web != null) {
            Map extra = web.getExtraData();
            if (extra == null) {
                extra = new HashMap<>();
                mWeb.setExtraData(extra);
            }

            MapEx.put(extra, key, value);
        }
    }

    /**
     * Returns an empty string when the web view is missing, its extras are empty, or the stored
     * value is not a String.
     */
    public final String readAdConfig() {
        HYWebView web = mWeb;
        if (web != null) {
            Map extra = web.getExtraData();
            if (!FP.empty(extra)) {
                Object o = MapEx.getOrDefault(extra, "huyaAdConfig", "");
                if (o instanceof String) {
                    return (String) o;
                }
            }
        }
        return "";
    }

    public ViewBinder<AdWebFragment, OpenUrlParam> urlBinder = new ViewBinder<AdWebFragment, OpenUrlParam>() {
        @Override
        public boolean bindView(AdWebFragment viewHolder, OpenUrlParam data) {
            KLog.info("AdWebFragment", "on url changed, param=%s", data);
            if (mWeb == null) {
                return true;
            }
            // Example: with stored config ab, a param with webId ab, shouldLoad true and a URL not
            // yet shown loads that URL, while the same param repeating the current URL is ignored.
            if (data != null && data.shouldLoad && TextUtils.equals(readAdConfig(), data.webId) && !TextUtils.equals(mWeb.getUrl(), data.url)) {
                putExtra("downloadFileName", data.downloadFileName);
                putExtra("downloadFileIcon", data.downloadFileIcon);

                mWeb.loadUrl(data.url);
            }
            return true;
        }
    };
}
