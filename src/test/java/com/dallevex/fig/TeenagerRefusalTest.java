package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dallevex.fig.gamedetail.FigGameDetailActivity;
import com.dallevex.fig.gamingroom.impl.R;
import com.dallevex.fig.gamingroom.impl.startup.GameConnectManager;
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedFragment;
import com.dallevex.fig.gamingroom.teenager.FigTeenagerVerifiedManager;
import com.duowan.biz.wup.WupHelper;
import com.google.gson.JsonObject;

import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;

/**
 * The backend refuses to queue an account the data marks as unverified (code 12); the start then
 * asks for the player's real-name identity instead of queueing, and once the identity is kept the
 * game queues again and reaches the gaming room. The form shows on the screen and takes a finger's
 * input: a short ID number is held back, a valid one is kept.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@org.robolectric.annotation.Config(application = ReturningUserStartTest.ReturningUserApp.class,
        instrumentedPackages = "queue.teenager")
public class TeenagerRefusalTest {

    @Test
    public void aStartRefusedForAnUnverifiedAccountOpensTheVerificationAndOnceVerifiedReachesTheRoom() {
        Application app = StartDriver.startApp(1L << 30);
        StartDriver.signedInHome(app, "una");
        JsonObject account = new JsonObject();
        account.addProperty("lUid", WupHelper.getUid());
        BackendServer.running().data().add("unverifiedAccounts", account);
        FigGameDetailActivity detail = StartDriver.openGameDetail(app, "com.figstub.drift", "Drift Kings");

        detail.findViewById(com.dallevex.fig.gamedetail.impl.R.id.start_game).performClick();

        Fragment verify = StartDriver.waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag(FigTeenagerVerifiedManager.TAG));
        assertTrue(verify instanceof FigTeenagerVerifiedFragment);
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("FigQueueFragment") == null);

        // the form shows on the screen with its own close button, and a finger fills it in
        View form = StartDriver.waitFor(verify::getView);
        View window = form.getRootView();
        List<String> shown = StartDriver.waitFor(() -> StartDriver.shownTexts(window).contains("提交认证") ? StartDriver.shownTexts(window) : null);
        assertTrue(shown.toString(), shown.contains("关闭") && !shown.contains("返回"));
        type(form.findViewById(R.id.verify_name_et), "张小明");
        type(form.findViewById(R.id.verify_id_num_et), "3301061987");
        StartDriver.tapText(window, "提交认证");
        assertEquals("请输入正确的身份证号码", ((TextView) form.findViewById(R.id.verify_error)).getText().toString());
        type(form.findViewById(R.id.verify_id_num_et), "330106198703154521");
        StartDriver.tapText(window, "提交认证");
        StartDriver.openGamingRoom(app);
        assertEquals("com.figstub.drift", GameConnectManager.INSTANCE.getGameId());
    }

    /** Touches the field as a finger does, then types the text into it. */
    private static void type(EditText field, String text) {
        StartDriver.tap(field);
        assertTrue(field.isFocused());
        field.setText(text);
    }
}
