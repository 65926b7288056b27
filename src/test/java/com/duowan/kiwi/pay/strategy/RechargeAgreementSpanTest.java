/*
 * Sets up the service center and the router with an error callback, clicks a recharge agreement
 * span aimed at the VIP centre link, and checks the routed link and its title extra. It reads them
 * from the started activity if the route resolved, or from the first unrouted builder if not.
 */
package com.duowan.kiwi.pay.strategy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.draviria.krouter.KRBuilder;
import com.draviria.krouter.KRouter;
import com.duowan.ark.ServiceCenterUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A recharge agreement link opens its page with its title through the spring board service. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RechargeAgreementSpanTest {

    @Test
    public void clickOpensTheAgreementWithItsTitle() {
        // The service center is set up before the click, since the span routes through a service
        // looked up there.
        ServiceCenter.getInstance().init(ServiceCenterUtils.getServiceConfig(), new IEnv() {
            @Override
            public boolean isSnapshot() {
                return false;
            }

            @Override
            public void log(String s, Object... params) {
            }

            @Override
            public void logError(Throwable tr, String s, Object... params) {
            }
        }, ServiceCenterUtils.getServiceProvider());
        ServiceCenter.registerServiceRegister(new FigServiceRegister());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<KRBuilder> unrouted = new ArrayList<>();
        // Builders the router cannot resolve go to this list, so a failed route still leaves its
        // link and extras to check.
        KRouter.getInstance().setGlobalErrorCallback(unrouted::add).init(activity.getApplication());

        RechargeAgreementSpan span = new RechargeAgreementSpan();
        // The span's fields are set directly: the activity to start from, the link and the title
        // that its click reads.
        span.activity = activity;
        span.url = "kiwi://figvip/vipcenter";
        span.title = "Agreement";
        span.onClick(new View(activity));

        // The VIP centre is a started screen once it is in the build, the global error callback
        // until then.
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Only one source is read: the started intent's extras, or else the first unrouted
        // builder's bundle.
        Bundle extras = started != null ? started.getExtras() : unrouted.get(0).getBundle();
        String uri = started != null ? String.valueOf(started.getData()) : unrouted.get(0).getUri().toString();
        // startsWith allows for query parameters added on the way.
        assertTrue(uri.startsWith("kiwi://figvip/vipcenter"));
        // The title travels under the router's title key.
        assertEquals("Agreement", extras.getString("krouter_title_string_key"));
    }
}
