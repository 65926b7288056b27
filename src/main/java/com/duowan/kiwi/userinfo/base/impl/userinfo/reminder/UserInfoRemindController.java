/*
 * Decides whether the personal-info page should prompt for gender and birthday, and sends the
 * choice as an EventMy.RemindEvent: 0 for the panel, 1 for the tip, 2 for nothing. start registers
 * for events and waits for the birthday binding. Once a value other than -1 arrives, it loads the
 * current user's RemindRecord and runs checkRemind. refreshRemind reports the current choice and
 * then advances the record, saving it through RecordStore. Logging out drops the in-memory record,
 * so later checks send 2 until a record is loaded again.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo.reminder;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.event.EventLogin;
import com.duowan.kiwi.userinfo.base.api.EventMy;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModel;
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * 进入“个人信息”页面后，根据“提醒记录（RemindRecord）”，控制是否显示补全“性别”和“生日”的浮层提醒。
 * <p>
 * 1、是否显示浮层？
 * 1）性别和生日均已填
 * 不显示浮层。
 * <p>
 * 2）上一周期提醒完成且距今不少于3天
 * 显示浮层。
 * <p>
 * 3）当前 remindIndex == 0
 * 显示弹窗。
 * <p>
 * 4）当前 remindIndex != 0
 * 显示tip。
 * <p>
 * 2、提醒最多4个周期，每个周期提醒5次。
 */
public class UserInfoRemindController {

    private RecordStore recordStore;

    private RemindRecord currentRecord;

    private static UserInfoRemindController instance;

    public static UserInfoRemindController getInstance() {
        if (instance == null) {
            instance = new UserInfoRemindController();
        }
        return instance;
    }

    private UserInfoRemindController() {
        this.recordStore = RecordStore.getInstance();
    }

    /**
     * Must be paired with stop, which removes the birthday binding and unregisters the event
     * subscriber.
     */
    public void start() {
        ArkUtils.register(this);
        // 生日信息返回后再加载记录并检查提醒
        ServiceCenter.getService(IUserInfoModule.class).bindBirthday(this, new ViewBinder<UserInfoRemindController, Integer>() {
            @Override
            public boolean bindView(UserInfoRemindController viewHolder, Integer age) {
                // A value of -1 is skipped; the record is only loaded and checked for any other
                // value.
                if (age != -1) {
                    KLog.debug("UserInfoRemindController", "[bindView], age got");
                    loadCurrentRecord();
                    checkRemind();
                }
                return false;
            }
        });
    }

    public void stop() {
        ServiceCenter.getService(IUserInfoModule.class).unBindBirthday(this);
        ArkUtils.unregister(this);
    }

    private void loadCurrentRecord() {
        synchronized (this) {
            currentRecord = recordStore.getCurrentRecord();
        }
        KLog.debug("UserInfoRemindController", "[loadCurrentRecord], record: " + currentRecord);
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void unloadRecord(EventLogin.LoginOut event) {
        KLog.debug("UserInfoRemindController", "[unloadRecord]");
        // Runs on a background thread. Afterwards checkRemind sends 2 and updateRemindState
        // returns early until loadCurrentRecord runs again.
        currentRecord = null;
    }

    /**
     * 检查是否需要提醒，并发送 RemindEvent：
     * 1）未登录、无记录、性别和生日均已填或不应继续提醒
     * 不显示。
     * <p>
     * 2）当前 remindIndex == 0
     * 显示弹窗。
     * <p>
     * 3）当前 remindIndex != 0
     * 显示tip。
     */
    public void checkRemind() {
        RemindRecord record = currentRecord;
        if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin() || record == null) {
            ArkUtils.send(new EventMy.RemindEvent(2));
            return;
        }

        try {
            // isUserInfoReady throws IllegalStateException when logged out or when the birthday is
            // -1; the catch below turns that into the show-nothing event.
            if (isUserInfoReady() || !shouldContinue(record)) {
                KLog.debug("UserInfoRemindController", "[getRemind], show nothing");
                ArkUtils.send(new EventMy.RemindEvent(2));
            } else {
                if (record.remindIndex == 0) {
                    KLog.debug("UserInfoRemindController", "[getRemind], show panel");
                    ArkUtils.send(new EventMy.RemindEvent(0));
                } else {
                    KLog.debug("UserInfoRemindController", "[getRemind], show tip");
                    ArkUtils.send(new EventMy.RemindEvent(1));
                }
            }
        } catch (IllegalStateException e) {
            KLog.debug("UserInfoRemindController", e);
            KLog.debug("UserInfoRemindController", "[getRemind], show nothing");
            ArkUtils.send(new EventMy.RemindEvent(2));
        }
    }

    /**
     * The checks run in order. Four finished cycles stop reminders for good. A cycle in progress
     * (remindIndex 1 to 4) always continues. The first cycle starts at once. Any later cycle waits
     * at least 3 whole days from date. Example: cycleIndex 2, remindIndex 0 and date 2.5 days ago
     * gives 2 days after truncation, so false.
     */
    private boolean shouldContinue(@NonNull RemindRecord record) {
        KLog.debug("UserInfoRemindController", "[shouldContinue]: record is " + record);
        int cycle = record.getCycleIndex();

        if (cycle >= 4) {
            KLog.debug("UserInfoRemindController", "[shouldContinue]: all cycle finished");
            return false;
        }

        if (record.remindIndex > 0 && record.remindIndex < 5) {
            KLog.debug("UserInfoRemindController", "[shouldContinue]: this cycle is not finished");
            return true;
        }

        if (cycle == 0) {
            KLog.debug("UserInfoRemindController", "[shouldContinue]: first cycle start!");
            return true;
        }

        KLog.debug("UserInfoRemindController", "[shouldContinue]: last cycle finished");
        Date date = new Date();
        long differenceDaysToLastCycle = daysBetween(record.date, date);
        KLog.debug("UserInfoRemindController", "[shouldContinue]: difference days to last cycle=" + differenceDaysToLastCycle);
        if (differenceDaysToLastCycle >= 3L) {
            return true;
        }
        return false;
    }

    /**
     * Advances the record by one reminder only in the cases where checkRemind would show
     * something, then saves the whole list. Exceptions from isUserInfoReady are logged and leave
     * the record unchanged.
     */
    public void updateRemindState() {
        RemindRecord record = currentRecord;
        if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin() || record == null) {
            return;
        }
        try {
            KLog.debug("UserInfoRemindController", "[updateRemindState]");
            if (isUserInfoReady() || !shouldContinue(record)) {
                return;
            }

            synchronized (this) {
                record.advance();
            }

            recordStore.saveRecords();
        } catch (IllegalStateException e) {
            KLog.debug("UserInfoRemindController", e);
        }
    }

    /**
     * checkRemind reads remindIndex before advance changes it. So the fifth reminder in a cycle
     * still shows the tip, and the rollover to a new cycle only affects the next check.
     */
    public void refreshRemind() {
        checkRemind();
        updateRemindState();
    }

    /**
     * @return 若性别和生日均已填
     * @throws IllegalStateException 若用户未登录
     * @throws IllegalStateException 若用户信息正在更新中
     */
    private boolean isUserInfoReady() throws IllegalStateException {
        if (!ServiceCenter.getService(ILoginComponent.class).getLoginModule().isLogin()) {
            throw new IllegalStateException("user has not login");
        }
        IUserInfoModel.UserBaseInfo userBaseInfo = ServiceCenter.getService(IUserInfoModule.class).getUserBaseInfo();
        if (userBaseInfo.getBirthday() == -1) {
            throw new IllegalStateException("user info is updating");
        }
        // Gender and birthday text must both be non-empty for the info to count as complete; if
        // either is missing, reminders stay eligible.
        return !userBaseInfo.getGender().equals("") && !userBaseInfo.getBirthdayText().equals("");
    }

    /**
     * 返回两个日期之间相差的天数。
     */
    private long daysBetween(Date startDate, Date endDate) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();
        // TimeUnit conversion truncates toward zero, so 71 hours counts as 2 days, and a start
        // date in the future gives zero or a negative count.
        return TimeUnit.DAYS.convert(different, TimeUnit.MILLISECONDS);
    }

}
