/*
 * Lets callers switch background playback on or off and read the current setting.
 */
package com.duowan.kiwi.background.api;

public interface IBackgroundPlayModule {


    void setBackgroundPlayEnabled(boolean isEnabled);

    boolean isBackgroundPlayEnabled();

}
