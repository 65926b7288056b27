package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import android.util.Base64;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.hybrid.webview.jssdk.JsCallback;
import com.dallevex.hybrid.webview.modules.HYWebDataCenter;
import com.duowan.HUYA.CreateCloudGamePayOrderReq;
import com.duowan.HUYA.CreateCloudGamePayOrderRsp;
import com.duowan.HUYA.GetUserCloudGamePayOrderInfoReq;
import com.duowan.HUYA.GetUserCloudGamePayOrderInfoRsp;
import com.duowan.biz.wup.WupHelper;
import com.duowan.jce.wup.UniPacket;
import com.duowan.taf.jce.JceStruct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A signed-in user's mall page creates a pay order through the web SDK's data centre, and then
 * asks for it: the requests go through the app's WUP layer to the backend, and the page gets the
 * order id, the channel's pay request and the order's state (unpaid) back; an order for a
 * commodity that isn't sold comes back to the page as the backend's refusal.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.weborder")
public class WebOrderRequestTest {

    /** Sends one request as a page does and returns the reply packet it gets. */
    private static UniPacket send(String function, JceStruct req) {
        UniPacket reply = new UniPacket();
        reply.decode(Base64.decode(answer(function, req), Base64.DEFAULT));
        return reply;
    }

    /** Sends one request as a page does and returns what the page's callback gets. */
    private static String answer(String function, JceStruct req) {
        UniPacket packet = new UniPacket();
        packet.useVersion3();
        packet.setServantName("cloudgameui");
        packet.setFuncName(function);
        packet.put("tReq", req);
        Map<String, Object> params = new HashMap<>();
        params.put("unitPacket", Base64.encodeToString(packet.encode(), Base64.NO_WRAP));
        AtomicReference<String> answer = new AtomicReference<>();
        new HYWebDataCenter().sendRequest(params, new JsCallback() {
            @Override
            public void invokeWithCode(int code, Object params) {
                answer.set("error " + code + " " + params);
            }

            @Override
            public void invoke(Object params) {
                answer.set((String) params);
            }
        });
        return StartDriver.waitFor(answer::get);
    }

    @Test
    public void aPageCreatesAndQueriesAnOrder() {
        Application app = StartDriver.startApp(1L << 30);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2c1d9e0b4a76");
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signIn(app, "olga");

        CreateCloudGamePayOrderRsp order = send("createCloudGamePayOrder",
                new CreateCloudGamePayOrderReq(WupHelper.getUserId(), "time-2h", "v-time-2h", "WapApp", 2))
                .getByClass("tRsp", new CreateCloudGamePayOrderRsp());
        assertTrue(order.sOrderId.startsWith("cg"));
        assertTrue(order.sPayUrl.contains("\"prepayid\":\"" + order.sOrderId + "\""));

        GetUserCloudGamePayOrderInfoRsp info = send("getUserCloudGamePayOrderInfo",
                new GetUserCloudGamePayOrderInfoReq(WupHelper.getUserId(), order.sOrderId))
                .getByClass("tRsp", new GetUserCloudGamePayOrderInfoRsp());
        assertEquals(order.sOrderId, info.tOrderInfo.sOrderId);
        assertEquals(0, info.tOrderInfo.iOrderStatus);

        // a commodity the mall doesn't sell: the page gets the refusal's code
        String refused = answer("createCloudGamePayOrder",
                new CreateCloudGamePayOrderReq(WupHelper.getUserId(), "time-99h", "v-time-99h", "WapApp", 2));
        assertTrue(refused, refused.startsWith("error 2 "));
    }
}
