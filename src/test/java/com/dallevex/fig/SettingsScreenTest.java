/*
 * Opens the settings screen by its route from a home page without signing in and checks its items.
 * It flips the recommendation switch and reopens its page to see that the choice is kept, then
 * runs the update check. Every settings tap goes through tapItem, which first moves the main
 * looper's clock on by a second so that a tap right after the last one still gets through.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.Switch;

import com.dallevex.fig.home.FigHomePageActivity;
import com.draviria.krouter.KRouter;
import com.duowan.biz.upgrade.UpgradeProperties;
import com.duowan.kiwi.figsetting.FigSettingActivity;
import com.duowan.kiwi.figsetting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.time.Duration;
import java.util.List;

/**
 * The settings route, as the home page's host tab opens it: the settings screen with its items,
 * the recommendation switch, whose choice stays when the page is opened again, and 关于 → 检查更新,
 * which finds the app up to date (the server's newest release is the app's own version).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.settings")
public class SettingsScreenTest {

    /** Taps a settings item a second after the last tap, as the page lets through. */
    private static void tapItem(FigSettingActivity settings, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settings.findViewById(id).performClick();
        // Runs what the click posted, so the opened page is in place when tapItem returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSettingsRouteOpensTheSettingsItemsTheRecommendationChoiceStaysAndTheAppIsUpToDate() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Intent home = StartDriver.waitForStartedActivity(app);
        FigHomePageActivity homePage = Robolectric.buildActivity(FigHomePageActivity.class, home).setup().get();

        KRouter.build("figsetting/setting").navigate(homePage);
        Intent started = StartDriver.waitForStartedActivity(app);
        assertEquals(FigSettingActivity.class.getName(), started.getComponent().getClassName());
        FigSettingActivity settings = Robolectric.buildActivity(FigSettingActivity.class, started).setup().get();

        List<String> texts = HomePages.rows(settings.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("关于", "用户协议", "隐私政策", "个性化推荐", "排队语音提醒")));
        assertFalse("a logged-out user has nothing to log out of", texts.contains("退出登录"));

        tapItem(settings, R.id.fig_setting_recommend);
        Switch recommend = settings.findViewById(R.id.fig_recommend_setting_switch);
        // The switch starts on here, so the click below turns it off.
        assertTrue(recommend.isChecked());
        recommend.performClick();
        settings.findViewById(R.id.fig_recommend_setting_back).performClick();
        // Runs the back step's posted work before the page is opened again.
        shadowOf(Looper.getMainLooper()).idle();

        tapItem(settings, R.id.fig_setting_recommend);
        // The switch, found again after reopening, must still be off.
        assertFalse(((Switch) settings.findViewById(R.id.fig_recommend_setting_switch)).isChecked());

        settings.findViewById(R.id.fig_recommend_setting_back).performClick();
        tapItem(settings, R.id.fig_setting_about);
        // waitFor returns once UpgradeProperties.showUpgradeDialog holds true, and only then is
        // the upgrade button tapped.
        StartDriver.waitFor(() -> UpgradeProperties.showUpgradeDialog.get() ? true : null);
        settings.findViewById(R.id.fig_setting_upgrade_btn).performClick();
        // With the server's newest release equal to the app's version, the new-version mark stays
        // hidden and the up-to-date toast shows.
        assertFalse(settings.findViewById(R.id.version_new).isShown());
        assertTrue(StartDriver.toastShown(app, app.getString(R.string.fig_ready_last_version)));
    }
}
