/*
 * Drives an RN pay module through both wallets and checks what the page's promise receives. The
 * app is started and the home screen built, fake WeChat and QQ packages are installed, and the pay
 * module is picked out of the business package's native modules. Four rounds then follow. Each
 * round calls pay with a fresh promise and then plays the wallet's answer into the matching entry
 * screen. The pay call must come before its answer, because the entry screen hands the result to
 * whatever pay request is current.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.fig.launch.rn.module.FIGRNPay;
import com.dallevex.fig.launch.rn.mypackage.FigBusiPackage;
import com.dallevex.fig.qqapi.QQPayEntryActivity;
import com.dallevex.fig.wxapi.WXPayEntryActivity;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * An RN page pays through WeChat and through the QQ wallet; each wallet hands its result back to
 * the app's entry screen for it, which passes it to the current pay strategy and so to the page:
 * paid as status 2, cancelled as status 3 with code 2. The wallets are installed on the device,
 * and paid or cancelled results come only from this test, acting as the wallet.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.payresult")
public class PayResultEntryTest {
    /** The signing certificate that the served WeChat SDK checks the installed WeChat against. */
    private static final String WECHAT_CERTIFICATE = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";
    /**
     * The WeChat order passed as the pay call's JSON; its prepayid "cg1" is the same id that
     * weChatAnswers puts on the response.
     */
    private static final String WX_PAY = "{\"appid\":\"WX_APP_ID\",\"partnerid\":\"1900000109\",\"prepayid\":\"cg1\","
            + "\"packageValue\":\"Sign=WXPay\",\"noncestr\":\"5K8264ILTKCH16CQ\",\"timestamp\":\"1700000000\",\"sign\":\"C380BEC2BF\"}";
    /**
     * The QQ wallet order; its serialNumber "cg2" is the one the callback Uri in qqWalletAnswers
     * carries back.
     */
    private static final String QQ_PAY = "{\"appId\":\"QQ_APP_ID\",\"serialNumber\":\"cg2\",\"tokenId\":\"cg2\",\"nonce\":\"n1\","
            + "\"timeStamp\":1700000000,\"bargainorId\":\"1900000107\",\"sig\":\"ab12\",\"sigType\":\"HMAC-SHA1\"}";

    /** Keeps what a page's promise resolves with. */
    static final class Result implements Promise {
        /**
         * Stays null until resolve runs. The test reads it straight after the wallet answer
         * returns, so a result that has not arrived by then fails with a NullPointerException, not
         * an assertion message.
         */
        JavaOnlyMap value;

        @Override
        public void resolve(Object value) {
            // The cast throws ClassCastException if the module resolves with anything other than a
            // JavaOnlyMap.
            this.value = (JavaOnlyMap) value;
        }

        /**
         * Rejections are dropped, so a rejected payment leaves value null and the next getInt call
         * fails.
         */
        @Override
        public void reject(String message) {
        }

        @Override
        public void reject(String code, String message) {
        }

        @Override
        public void reject(String code, Throwable throwable) {
        }

        @Override
        public void reject(String code, String message, Throwable throwable) {
        }
    }

    /**
     * Registers a package with exactly one signature in Robolectric's shadow package manager, so
     * installed-app and signature checks made through the PackageManager find it.
     */
    private static void install(Application app, String packageName, Signature signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[]{signature};
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** WeChat's answer to the pay request, sent to the app's pay entry as WeChat sends it. */
    private static void weChatAnswers(Application app, int errCode) {
        // Builds the response that WeChat would return, carrying the error code under test.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "cg1";
        Bundle bundle = new Bundle();
        // Serialises the response into the bundle fields the SDK uses, so the entry screen can
        // parse it back as a pay response.
        resp.toBundle(bundle);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXPayEntryActivity";
        args.bundle = bundle;
        // Clears Robolectric's record of started activities so that the intent read next is the
        // one send starts, not one left over from launch or from the pay call.
        shadowOf(app).clearNextStartedActivities();
        MMessageActV2.send(app, args);
        // Robolectric records the activity start instead of running it; the recorded intent is
        // taken here and driven by hand.
        Intent result = shadowOf(app).getNextStartedActivity();
        // The token extra is added to the recorded intent after send returns, so the entry screen
        // receives it together with the message fields.
        result.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        // This only passes if WXPayEntryActivity lives in a wxapi subpackage of the app's own
        // package name, the target built from app.getPackageName() above.
        assertEquals(WXPayEntryActivity.class.getName(), result.getComponent().getClassName());
        // setup runs create, start and resume, and the entry screen handles the intent during
        // these.
        Robolectric.buildActivity(WXPayEntryActivity.class, result).setup();
    }

    /** The QQ wallet opens the callback scheme that the app's QQ strategy set. */
    private static void qqWalletAnswers(Application app, int retCode) {
        // retCode carries the outcome, and serialNumber "cg2" ties the answer to the QQ order.
        Intent result = new Intent(Intent.ACTION_VIEW, Uri.parse("qwallet://pay?serialNumber=cg2&retCode=" + retCode));
        // The component is resolved from the manifest's filters, not set directly, so this checks
        // that an activity is registered for this view Uri. If nothing matches, resolveActivity
        // returns null and the call fails with a NullPointerException.
        result.setComponent(app.getPackageManager().resolveActivity(result, 0).getComponentInfo().getComponentName());
        assertEquals(QQPayEntryActivity.class.getName(), result.getComponent().getClassName());
        Robolectric.buildActivity(QQPayEntryActivity.class, result).setup();
    }

    /**
     * Runs the four outcomes in order on one pay module: WeChat paid, WeChat cancelled, QQ paid,
     * QQ cancelled.
     */
    @Test
    public void walletResultsReachThePageThroughTheirEntryScreens() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        // The home screen is built here because it serves as the current activity the React
        // context is resumed with at the onHostResume call below.
        Activity home = Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup().get();
        // The wallets are installed before any pay call, so the SDKs can find them when a payment
        // starts.
        install(app, "com.tencent.mm", new Signature(WECHAT_CERTIFICATE));
        install(app, "com.tencent.mobileqq", new Signature("3082"));
        ReactApplicationContext context = new ReactApplicationContext(app);
        context.onHostResume(home);
        FIGRNPay pay = null;
        // If FigBusiPackage returns no FIGRNPay, pay stays null and the first pay call throws; if
        // it returns several, the last one is used.
        for (NativeModule module : new FigBusiPackage().createNativeModules(context)) {
            if (module instanceof FIGRNPay) {
                pay = (FIGRNPay) module;
            }
        }

        Result paid = new Result();
        // Type 2 sends the WeChat order; type 3 below sends the QQ one.
        pay.pay(2, "2小时时长卡", 0, "cg1", WX_PAY, paid);
        weChatAnswers(app, BaseResp.ErrCode.ERR_OK);
        assertEquals(2, paid.value.getInt("status"));

        // Each round uses a new Result, so a value left over from an earlier round cannot satisfy
        // the next assertions.
        Result cancelled = new Result();
        pay.pay(2, "2小时时长卡", 0, "cg1", WX_PAY, cancelled);
        // A user cancel maps to status 3 with code 2, the same pair that the QQ cancel below must
        // give.
        weChatAnswers(app, BaseResp.ErrCode.ERR_USER_CANCEL);
        assertEquals(3, cancelled.value.getInt("status"));
        assertEquals(2, cancelled.value.getInt("code"));

        Result qqPaid = new Result();
        pay.pay(3, "2小时时长卡", 0, "cg2", QQ_PAY, qqPaid);
        // retCode 0 is the paid case; -1 below is the cancelled case.
        qqWalletAnswers(app, 0);
        assertEquals(2, qqPaid.value.getInt("status"));

        Result qqCancelled = new Result();
        pay.pay(3, "2小时时长卡", 0, "cg2", QQ_PAY, qqCancelled);
        qqWalletAnswers(app, -1);
        assertEquals(3, qqCancelled.value.getInt("status"));
        assertEquals(2, qqCancelled.value.getInt("code"));
    }
}
