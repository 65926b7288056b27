/*
 * A signed-in user opens the remember-password screen from settings. The test checks that its
 * notice carries one clickable link whose text is the agreement name. It then saves with nothing
 * filled in, which must show the tips line. Finally it saves with an account and password, which
 * must show the saved account. Each click goes through tap, so screen changes are settled before
 * the next check.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.fig.gamingroom.autologin.FigRememberPwdActivity;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.home.FigHomePageActivity;
import com.duowan.kiwi.figsetting.FigSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A signed-in user opens settings → 记住密码: the notice links the agreement, and an account and
 * password entered there are kept and shown; saving an empty form shows the tips line instead.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.rememberpwd")
public class RememberPwdSettingTest {

    /**
     * Calls StartDriver.settle on both sides of the click, so the click lands on a settled screen
     * and the next check sees its effects.
     */
    private static void tap(Activity activity, int id) {
        StartDriver.settle();
        activity.findViewById(id).performClick();
        StartDriver.settle();
    }

    @Test
    public void theSavedPasswordScreenOpensFromSettingsAndKeepsTheAccount() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signIn(app, "dave");
        FigSettingActivity settings = StartDriver.openSettings(app).get();

        tap(settings, com.duowan.kiwi.figsetting.R.id.fig_setting_remember_pwd);
        Intent started = StartDriver.waitForStartedActivity(app);
        assertEquals(FigRememberPwdActivity.class.getName(), started.getComponent().getClassName());
        FigRememberPwdActivity remember = Robolectric.buildActivity(FigRememberPwdActivity.class, started).setup().get();

        // The cast needs the notice text to carry spans; the first ClickableSpan is taken, and its
        // covered text must be exactly 用户协议.
        Spanned suggest = (Spanned) ((TextView) remember.findViewById(R.id.fig_setting_remember_pwd_suggest)).getText();
        ClickableSpan link = suggest.getSpans(0, suggest.length(), ClickableSpan.class)[0];
        assertEquals("用户协议", suggest.subSequence(suggest.getSpanStart(link), suggest.getSpanEnd(link)).toString());

        // The add button opens the form that the two saves below submit.
        tap(remember, R.id.fig_add);
        // saving with nothing filled in keeps nothing and shows the tips line
        tap(remember, R.id.fig_sure);
        // The wait ends once a shown view carries the tips string, which is read from resources
        // rather than written out.
        StartDriver.waitFor(() -> StartDriver.shownView(remember.getWindow().getDecorView(), remember.getString(R.string.fig_remember_pwd_tips)));
        ((EditText) remember.findViewById(R.id.fig_account_et)).setText("steam_dave");
        ((EditText) remember.findViewById(R.id.fig_password_et)).setText("pw-123");
        // This time both fields are filled; the result row must be visible and its text must
        // contain the account entered.
        tap(remember, R.id.fig_sure);
        TextView saved = remember.findViewById(R.id.fig_remember_result_account);
        assertTrue(saved.isShown());
        assertTrue(saved.getText().toString(), saved.getText().toString().contains("steam_dave"));
    }

}
