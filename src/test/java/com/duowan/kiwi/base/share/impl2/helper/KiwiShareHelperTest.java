/*
 * Builds a real activity, configures the social SDK with empty keys and shares WeiXin params
 * through KiwiShareHelper.shareToPlatform with a recording listener. The test expects exactly one
 * callback, onFailed with NOT_INSTALL, carrying the same params object, all before shareToPlatform
 * returns.
 */
package com.duowan.kiwi.base.share.impl2.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.share.listener.OnShareListener;
import com.duowan.kiwi.base.share.api2.KiwiShareParams;
import com.duowan.kiwi.base.share.api2.KiwiShareType;
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A game share to WeChat, as FigShareManager hands it to the share service, on a phone without WeChat. */
@RunWith(RobolectricTestRunner.class)
public class KiwiShareHelperTest {

    @Test
    public void wechatShareWithoutWechatReportsNotInstalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // what the start's initDelayedSdks does with the manifest's empty keys
        SocialSdkHelper.configure(activity.getApplication(), "", "", "", "", "", "", "", "");
        // The WeChat API object has to exist even with empty keys, so the failure below comes from
        // the missing app and not from an unset API.
        assertNotNull(SocialSdkHelper.wxApi);

        KiwiShareParams params = new KiwiShareParams(KiwiShareType.WeiXin);
        params.title = "game";
        // Three lists record the callback order, the error types and the params passed back; they
        // are final so the anonymous listener can add to them.
        final List<String> calls = new ArrayList<>();
        final List<OnShareListener.ShareErrorType> errors = new ArrayList<>();
        final List<KiwiShareParams> failed = new ArrayList<>();
        KiwiShareHelper.shareToPlatform(activity, params, new KiwiShareListener() {
            public void onStart(KiwiShareParams shareParams) {
                calls.add("start");
            }

            public void onSuccess(KiwiShareParams shareParams) {
                calls.add("success");
            }

            public void onFailed(KiwiShareParams shareParams, OnShareListener.ShareErrorType state) {
                calls.add("failed");
                errors.add(state);
                failed.add(shareParams);
            }

            public void onCancel(KiwiShareParams shareParams) {
                calls.add("cancel");
            }
        });

        // Checked right after the call: the failure must arrive synchronously, with no onStart
        // before it.
        assertEquals(List.of("failed"), calls);
        assertEquals(List.of(OnShareListener.ShareErrorType.NOT_INSTALL), errors);
        // The listener gets back the very params object that was passed in.
        assertSame(params, failed.get(0));
    }
}
