/*
 * Callback for pushed data, delivered with an integer type tag.
 */
package com.duowan.kiwi.base.transmit.api;

public interface IPushWatcher {
    /**
     * data arrives as Object alongside type.
     */
    void onCastPush(int type, Object data);
}
