/*
 * Badge event types; the fans badge fragment event carries opened and new flags, both false by
 * default.
 */
package com.duowan.kiwi.common.event;

public class BadgeEvent {
    public static class OnQueryBadgeItemSuccess {

    }
    public static class OpenFansBadgeFragment {
        public boolean isFansBadgeOpened = false;
        public boolean isFansBadgeNew = false;
    }
}
