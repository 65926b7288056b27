/*
 * Initialises the service centre with the app's service register and subscribes a receiver on the
 * Ark event bus. It then fires one home-card show report and two card-click reports and checks the
 * three NormalReportEvents that arrive, in order, for their location and property strings. The
 * receiver is unregistered before the assertions, which read the list straight away, so they count
 * on each event being delivered during its report call.
 */
package com.dallevex.fig.home.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dallevex.fig.FigServiceRegister;
import com.dallevex.oak.componentkit.service.IEnv;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ServiceCenterUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.base.report.tool.ReportInterface;

import de.greenrobot.event.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The home list's card reports reach the report module with the location their event names: tab,
 * card and position for the tab forms, card label and position for the card-type form.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomePageCardReportTest {

    public static class Receiver {
        final List<ReportInterface.NormalReportEvent> events = new ArrayList<>();

        @Subscribe
        public void onReport(ReportInterface.NormalReportEvent event) {
            events.add(event);
        }
    }

    @Test
    public void cardReportsCarryTabCardAndPosition() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApp.gContext = app;
        // Same quiet environment as elsewhere: never a snapshot, and all logging dropped.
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
        Receiver receiver = new Receiver();
        ArkUtils.register(receiver);

        // The position 2 and card label 横型卡片 show up as "手游/横型卡片/index2", and the prop string
        // carries "Mobile".
        FigReportConst.INSTANCE.reportHomePageGameCardShow(3, "横型卡片", 2, "g1", "Game", true);
        // Position 4 becomes "index4", under the 端游 tab with "banner" as the card.
        FigReportConst.reportHomePageGameCardClick(2, 4, "g2", "PC Game", false);
        // The shorter card-type form: the 1 picks the "小卡片" label, and position 3 becomes
        // "index3".
        FigReportConst.reportHomePageGameCardClick(1, 3, "g3", "Small");
        // Unregistered before the assertions, so nothing posted afterwards is added to the list.
        ArkUtils.unregister(receiver);

        assertEquals(3, receiver.events.size());
        assertEquals("手游/横型卡片/index2", receiver.events.get(0).contents.get("curlocation"));
        assertTrue(((String) receiver.events.get(0).contents.get("prop")).contains("Mobile"));
        assertEquals("端游/banner/index4", receiver.events.get(1).contents.get("curlocation"));
        assertEquals("小卡片/banner/index3", receiver.events.get(2).contents.get("curlocation"));
    }
}
