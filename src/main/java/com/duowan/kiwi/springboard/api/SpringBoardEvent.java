/*
 * Interface used only to group one nested event class that has no fields.
 */
package com.duowan.kiwi.springboard.api;

public interface SpringBoardEvent {

    /**
     * 打开半屏
     */
    class OpenHalfScreenEvent {

    }

}
