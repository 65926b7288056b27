/*
 * Adds app behaviour to the shared web fragment. It stays on the event bus from onCreate to
 * onDestroy and closes its activity when a HYWebEvents.Close event arrives. Once the view exists
 * it turns off caching, appends an app tag to the user agent, and detaches the web view from the
 * cookie manager when the URL opts out of refreshing on login change.
 */
package com.dallevex.fig.web.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.dallevex.fig.web.HYWebEvents;
import com.dallevex.hybrid.webview.HYWebView;
import com.dallevex.hybrid.webview.cookie.HYWebCookieManager;
import com.dallevex.hybrid.webview.fragment.HYWebFragment;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class FigWebFragment extends HYWebFragment {

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClose(HYWebEvents.Close event) {
        KLog.info("FigWebFragment", "onClose");
        // Skips finishing when the fragment is detached or the activity is already finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ArkUtils.unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        HYWebView webView = getWebView();
        if (null != webView) {
            // LOAD_NO_CACHE makes every load go to the network instead of the HTTP cache.
            webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // The user agent becomes the default string plus " yowa(...)" with sHuYaUA inside,
            // e.g. default "UA" with value "x" gives "UA yowa(x)".
            StringBuilder sb = new StringBuilder();
            sb.append(webView.getSettings().getUserAgentString());
            sb.append(" yowa(");
            sb.append(WupHelper.getUserId().sHuYaUA);
            sb.append(")");
            webView.getSettings().setUserAgentString(sb.toString());

            // A null or empty original URL skips the check, and the cookie registration stays.
            String url = webView.getOriginalUrl();
            if (!TextUtils.isEmpty(url)) {
                // Either flag value is a plain substring match anywhere in the URL.
                boolean refresh = url.contains("needRefreshWhenLoginChange=0");
                refresh |= url.contains("needRefreshWhenLoginChange=false");
                if (refresh) {
                    HYWebCookieManager.getInstance().unregister(webView);
                }
            }
        }
    }

}
