/*
 * Registers the JS module "HYRouter", whose quit call closes the web page. When the page passes a
 * map, it first broadcasts an OnWebAuthQuit event carrying that map's "source" and "data" values.
 * Then it finishes the activity hosting the web view.
 */
package com.dallevex.fig.web.js;

import android.app.Activity;

import com.duowan.ark.ArkUtils;
import com.duowan.biz.util.AppUtils;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.dallevex.hybrid.webview.IHYWebView;
import com.dallevex.hybrid.webview.annotation.JsApi;
import com.dallevex.hybrid.webview.jssdk.base.BaseJsEmitterModule;
import com.raldavex.collections.MapEx;

import java.util.Map;

public class FigQuitPage extends BaseJsEmitterModule {
    /**
     * Map keys read by quit; they are public static and not final, so other code can reassign
     * them.
     */
    public static String QUIT_KEY_SOURCE = "source";
    public static String QUIT_KEY_DATA = "data";

    @Override
    public String getName() {
        return "HYRouter";
    }

    @JsApi(compatible = true)
    public void quit(Object params) {
        // Non-map params skip the event but still close the page.
        if (params instanceof Map) {
            Map map = (Map) params;
            String source = MapEx.getOrDefault(map, QUIT_KEY_SOURCE, "");
            Object data = MapEx.getOrDefault(map, QUIT_KEY_DATA, null);
            // Sent before finishing, so listeners get the event while the activity is still alive.
            ArkUtils.send(new EventLogin.OnWebAuthQuit(source, data));
        }

        IHYWebView webView = getWebView();
        if (webView != null) {
            Activity activity = AppUtils.getActivity(webView.getContext());
            // No resolvable activity, or one already finishing, leaves nothing to close.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            activity.finish();
        }
    }
}
