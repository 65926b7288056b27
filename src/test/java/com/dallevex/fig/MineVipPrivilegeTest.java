package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.dallevex.fig.home.FigHomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A signed-in user whose VIP term and queue card the backend's data hold opens the Mine tab: it
 * shows the VIP row as active and the queue speed-up as running.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.minevip")
public class MineVipPrivilegeTest {

    @Test
    public void theMineTabShowsTheUsersVipAndQueueCard() {
        Application app = StartDriver.startApp(1L << 30);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2c1d9e0b4a76");
        StartDriver.launch(app);
        FigHomePageActivity home = Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app))
                .setup().get();
        // the first account signed in (uid 2, after the start's guest uid 1) holds, in the data, a VIP term and a queue card
        StartDriver.signIn(app, "vera");

        StartDriver.tap(home.getMTabLayout().getChildAt(3));
        StartDriver.settle();
        View vip = home.findViewById(R.id.yo_vip_layout);
        TextView vipText = home.findViewById(R.id.yo_vip_detail_title_tv);
        StartDriver.waitFor(() -> "会员权益生效中".contentEquals(vipText.getText()) ? Boolean.TRUE : null);
        assertTrue(StartDriver.shownTexts(vip).contains("会员权益生效中"));
        TextView queue = home.findViewById(R.id.queue_pay_status);
        StartDriver.waitFor(() -> queue.isSelected() ? Boolean.TRUE : null);
        assertEquals("排队加速中", queue.getText().toString());
    }
}
