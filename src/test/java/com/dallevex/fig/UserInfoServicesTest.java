/*
 * Drives the user-info and history services directly, with no screens. It signs in through the
 * login module and waits for the profile to carry the signed-in uid. A committed edit must come
 * back into the profile, and a nickname the server refuses must raise a failure event and leave
 * the nickname as it was. A video added to history must appear in the history list, tagged with
 * the same uid.
 */
package com.dallevex.fig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.dallevex.fig.home.FigHomePageActivity;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.login.api.ILoginModule;
import com.duowan.kiwi.base.login.data.LoginInfoBuilder;
import com.duowan.kiwi.floatingvideo.data.Model;
import com.duowan.kiwi.userinfo.base.api.userinfo.IHistoryUtilModule;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.EventUserInfo;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.duowan.kiwi.userinfo.base.impl.userinfo.HistoryUtils;
import com.duowan.kiwi.userinfo.base.impl.userinfo.UserInfoModule;
import com.brisaria.login.LoginInfo;

import de.greenrobot.event.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A signed-in user's profile through the user-info service: it reads the account from the server,
 * an edit the server accepts comes back into it, one the server refuses is reported and changes
 * nothing; a watched video lands in the user's history.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(application = ReturningUserStartTest.ReturningUserApp.class, instrumentedPackages = "start.userinfoservices")
public class UserInfoServicesTest {

    @Test
    public void aSignedInUsersProfileAndHistoryGoThroughTheUserInfoServices() {
        Application app = StartDriver.startApp(1L << 30);
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "8f3a2c1d9e0b4a76");
        StartDriver.launch(app);
        Robolectric.buildActivity(FigHomePageActivity.class, StartDriver.waitForStartedActivity(app)).setup();

        ILoginModule login = ServiceCenter.getService(ILoginModule.class);
        // Signs in through the login module itself rather than the login screen, using the YY
        // login type.
        login.login(new LoginInfoBuilder().setAccount("dave").setPassword("secret")
                .setLoginType(LoginInfo.LoginType.TYPE_YY.value).createLoginInfo());
        StartDriver.waitFor(() -> login.isLogin() ? Boolean.TRUE : null);
        long uid = login.getUid();

        IUserInfoModule userInfo = ServiceCenter.getService(IUserInfoModule.class);
        assertTrue(userInfo instanceof UserInfoModule);
        // The profile loads asynchronously, so the test waits until its uid matches the signed-in
        // one before editing it.
        StartDriver.waitFor(() -> userInfo.getUserBaseInfo().getUid() == uid ? Boolean.TRUE : null);

        IUserInfoModel.UserBaseInfo edit = userInfo.getUserBaseInfo();
        edit.setNickName("小明");
        edit.setLocation("深圳");
        // Nickname and location change in one commit, so once the nickname arrives the location
        // can be asserted without another wait.
        userInfo.commitUserInfo(edit);
        StartDriver.waitFor(() -> "小明".equals(userInfo.getUserBaseInfo().getNickName()) ? Boolean.TRUE : null);
        assertEquals("深圳", userInfo.getUserBaseInfo().getLocation());

        FailureWatcher watcher = new FailureWatcher();
        // The watcher is registered on the event bus before the refused commit so it cannot miss
        // the failure event, and it is unregistered after the check.
        ArkUtils.register(watcher);
        IUserInfoModel.UserBaseInfo tooLong = userInfo.getUserBaseInfo();
        // Thirteen characters, one more than the twelve that the refusal message allows.
        tooLong.setNickName("一二三四五六七八九十一二三");
        userInfo.commitUserInfo(tooLong);
        // The watcher's tip is null until the failure event sets it, so waitFor returns the
        // server's message.
        assertEquals("昵称需为1到12个字", StartDriver.waitFor(watcher.tip::get));
        ArkUtils.unregister(watcher);
        // The refused edit left the accepted nickname in place.
        assertEquals("小明", userInfo.getUserBaseInfo().getNickName());

        IHistoryUtilModule history = ServiceCenter.getService(IHistoryUtilModule.class);
        assertTrue(history instanceof HistoryUtils);
        Model.VideoShowItem video = new Model.VideoShowItem();
        video.vid = 42;
        video.aid = 7;
        video.video_title = "通关集锦";
        history.addVideoHistory(video);
        // Waits until the history list is non-null and non-empty.
        List<Model.LiveHistory> watched = StartDriver.waitFor(() -> {
            List<Model.LiveHistory> list = history.getHistories();
            return list == null || list.isEmpty() ? null : list;
        });
        // The history entry carries vid 42 as the string "42" and the title as its name.
        assertEquals("42", watched.get(0).liveUid);
        assertEquals("通关集锦", watched.get(0).liveName);
        // The entry is tagged with the signed-in uid.
        assertEquals(uid, watched.get(0).userUid);
    }

    /** Hears the service's report of a refused profile edit. */
    public static class FailureWatcher {
        /**
         * Holds the last failure message and stays null until one arrives, which is what the wait
         * polls for.
         */
        final AtomicReference<String> tip = new AtomicReference<>();

        @Subscribe
        public void onFail(EventUserInfo.SetUserInfoFail fail) {
            tip.set(fail.message);
        }
    }
}
