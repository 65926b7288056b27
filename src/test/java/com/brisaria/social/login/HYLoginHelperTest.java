/*
 * Checks that sign-in through each of four platforms, on a Robolectric phone without their apps,
 * reports failure to the listener instead of success. The anonymous listener turns every callback
 * into a string in results. The single test then compares that list with the expected error type
 * and message for each platform.
 */
package com.brisaria.social.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.brisaria.social.SocialSdkHelper;
import com.brisaria.social.login.listener.OnLoginListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Third-party sign-in as the login screen starts it, on a phone without the platform apps. */
@RunWith(RobolectricTestRunner.class)
public class HYLoginHelperTest {

    /**
     * Shared by the listener and the assertion. The assertion expects entries in the order of the
     * login calls below.
     */
    private final List<String> results = new ArrayList<>();

    private final OnLoginListener listener = new OnLoginListener() {
        public void onLoginSuccess(String accessToken, String refreshToken, String openId, String expiredTime, String unionId) {
            results.add("success");
        }

        public void onLoginError(LoginErrorType type, String errMessage) {
            // Records the error in the form TYPE:message, for example NOT_INSTALL:wechat not
            // install, which is the form the assertion lists.
            results.add(type + ":" + errMessage);
        }
    };

    @Test
    public void signInWithoutTheAppFailsThroughTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The SDK is configured with eight empty strings before any login call.
        SocialSdkHelper.configure(activity.getApplication(), "", "", "", "", "", "", "", "");

        HYLoginHelper.login(activity, SocialInfo.PlaformType.TYPE_WE_CHAT, listener);
        HYLoginHelper.login(activity, SocialInfo.PlaformType.TYPE_QQ, listener);
        HYLoginHelper.login(activity, SocialInfo.PlaformType.TYPE_WEI_BO, listener);
        HYLoginHelper.login(activity, SocialInfo.PlaformType.TYPE_YY, listener);

        assertEquals(List.of(
                "NOT_INSTALL:wechat not install",
                "NORMAL_ERROE:QQ not installed",
                "RUNTIME_ERROE:Weibo not installed",
                "INVALID_PARAMETER:YY登陆已下线"), results);
    }
}
