/*
 * Groups event types; RemindEvent carries an int count, fixed at construction in a private final
 * field.
 */
package com.duowan.kiwi.userinfo.base.api;

public class EventMy {

    public static class RemindEvent{
        private final int count;

        public RemindEvent(int count){
            this.count = count;
        }
    }
}
