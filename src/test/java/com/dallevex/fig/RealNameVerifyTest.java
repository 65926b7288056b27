/*
 * A signed-in user goes through the real-name screen opened from settings. The test checks the
 * settings status before and after, and drives the verify screen through four submits. Two are
 * held back by the screen's own checks and one is refused by the server. The last one succeeds, so
 * the result screen must open with the name and number masked. Each started activity is built from
 * its recorded intent, because Robolectric records started activities without launching them.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedActivity;
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedResultActivity;
import com.dallevex.fig.home.FigHomePageActivity;
import com.duowan.kiwi.figsetting.FigSettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.Arrays;
import java.util.List;

/**
 * A signed-in user opens settings → 实名认证: an empty name or a too-short ID number is held back
 * with the field's hint, a wrong ID number is refused with the server's reason, a right one
 * verifies, the result shows the masked name and number, and settings then shows the user verified.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.realname")
public class RealNameVerifyTest {

    @Test
    public void theRealNameScreenRefusesAWrongIdNumberAndVerifiesARightOne() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();
        StartDriver.signIn(app, "erin");
        ActivityController<FigSettingActivity> controller = StartDriver.openSettings(app);
        FigSettingActivity settings = controller.get();
        // The status view is kept so that the same instance can be checked again once settings
        // comes back to the front.
        TextView status = settings.findViewById(com.duowan.kiwi.figsetting.R.id.fig_verify_status);
        assertEquals("去认证", status.getText().toString());

        settings.findViewById(com.duowan.kiwi.figsetting.R.id.fig_verify).performClick();
        Intent started = StartDriver.waitForStartedActivity(app);
        assertEquals(FigTeenagerVerifiedActivity.class.getName(), started.getComponent().getClassName());
        FigTeenagerVerifiedActivity verify = Robolectric.buildActivity(FigTeenagerVerifiedActivity.class, started).setup().get();

        // an empty name and a too-short ID number are held back with the field's hint
        TextView error = verify.findViewById(R.id.verify_error);
        // With both fields empty, only the name hint shows, so the name is checked before the ID
        // number.
        verify.findViewById(R.id.submit_verify_info).performClick();
        assertEquals("请输入真实姓名", error.getText().toString());
        ((EditText) verify.findViewById(R.id.verify_name_et)).setText("张小明");
        ((EditText) verify.findViewById(R.id.verify_id_num_et)).setText("1101051949");
        // A 10-character ID number fails the screen's own length check, and the ID hint replaces
        // the name hint.
        verify.findViewById(R.id.submit_verify_info).performClick();
        assertEquals("请输入正确的身份证号码", error.getText().toString());

        ((EditText) verify.findViewById(R.id.verify_id_num_et)).setText("110105194912310021");
        // An 18-character number passes the local check and goes to the server; the refusal
        // arrives later, hence the wait for the server's reason text.
        verify.findViewById(R.id.submit_verify_info).performClick();
        StartDriver.waitFor(() -> "身份证号码有误".contentEquals(error.getText()) ? Boolean.TRUE : null);
        // After the refusal, the submit button shows its normal label again, so the form can be
        // sent once more.
        assertEquals("提交认证", ((TextView) verify.findViewById(R.id.submit_verify_info)).getText().toString());

        ((EditText) verify.findViewById(R.id.verify_id_num_et)).setText("11010519491231002X");
        // This number ends in X and is accepted: the result activity starts and the verify screen
        // finishes itself.
        verify.findViewById(R.id.submit_verify_info).performClick();
        Intent result = StartDriver.waitForStartedActivity(app);
        assertEquals(FigTeenagerVerifiedResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(verify.isFinishing());
        FigTeenagerVerifiedResultActivity verified = Robolectric.buildActivity(FigTeenagerVerifiedResultActivity.class, result).setup().get();
        List<String> shown = StartDriver.shownTexts(verified.getWindow().getDecorView());
        // In the masked name only the last character stays, as 张小明 gives **明; in the number the
        // first three and last three characters stay and the middle is starred.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("姓名：**明", "身份证号：110***********02X")));

        // Takes settings through pause, stop, restart and resume, as when returning from the
        // result screen, so its status line shows the verified state.
        controller.pause().stop().restart().resume();
        assertEquals("已完成认证", status.getText().toString());
    }
}
