/*
 * Nests an enum of three source positions, each built with an integer code from 1001 to 1003.
 */
package com.duowan.kiwi.ad;

public interface WebExtraParams {

    /**
     * 来源的位置
     */
    enum From {
        /**
         * 频道页
         */
        FROM_CHANNEL_PAGE(1001),

        /**
         * start application
         */
        FROM_APP(1002),

        /**
         * 个人中心页
         */
        FROM_MY_TAB(1003);

        From(int value) {
        }
    }
}
