/*
 * Sends JsSdkDispatcher.postMessage a bridge call for the HYDataCenter module's sendRequest and
 * reads the JavaScript that was last evaluated on the platform web view. The reply must go to
 * KiwiJSBridge._handleMessageFromKiwi with the same __callback_id, an errorCode of -1 and
 * noImplemented.
 */
package com.dallevex.hybrid.webview.jssdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import com.dallevex.hybrid.webview.HYWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A page's call through the JS bridge reaches the module and its callback goes back to the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsBridgeCallTest {

    @Test
    public void dataCenterCallWithoutRequestHandlerAnswersTheCallbackWithTheError() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HYWebView webView = new HYWebView(activity);
        webView.loadUrl("https://portal.example/task.html");

        // The message names the module and function, marks itself a call with __msg_type, and
        // gives a callback id by which the reply is matched back.
        new JsSdkDispatcher(webView).postMessage("{\"module\":\"HYDataCenter\",\"func\":\"sendRequest\","
                + "\"params\":{\"strategy\":\"2\"},\"__msg_type\":\"call\",\"__callback_id\":\"cb_7\"}");
        shadowOf(Looper.getMainLooper()).idle();

        // getView() returns the platform WebView inside HYWebView, and its Robolectric shadow
        // records the last script passed for evaluation.
        String js = shadowOf((WebView) webView.getView()).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("javascript:KiwiJSBridge._handleMessageFromKiwi("));
        assertTrue(js, js.contains("\"__callback_id\":\"cb_7\""));
        assertTrue(js, js.contains("\"errorCode\":-1") && js.contains("noImplemented"));
    }
}
