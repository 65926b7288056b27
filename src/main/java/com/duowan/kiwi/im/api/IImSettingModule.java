/*
 * Enumerates reminder styles for IM messages and the sender groups whose messages trigger
 * reminders.
 */
package com.duowan.kiwi.im.api;

public interface IImSettingModule {

    public enum IMRemindType {
        IM_NUM_NOTICE,
        IM_RED_POINT_NOTICE,
        IM_NOT_NOTICE
    }

    public enum IMRemindUser {
        IM_NOTICE_ALL,
        IM_NOTICE_NOBLE,
        IM_NOTICE_NOBLE_ABOVE_DUKE
    }

}
