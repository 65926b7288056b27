/*
 * Lets callers ask whether the IM UI module is enabled.
 */
package com.duowan.kiwi.im.api;

public interface IImUiModule {

    public boolean isEnabled();
}
