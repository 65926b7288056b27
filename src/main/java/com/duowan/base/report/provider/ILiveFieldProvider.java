/*
 * Read-only contract for the current live session's ids, presenter, game, timestamp and living
 * state.
 */
package com.duowan.base.report.provider;

public interface ILiveFieldProvider {
    long getLiveId();

    long getChannelId();

    long getSid();

    long getSubSid();

    boolean isLiving();

    long getPresenterUid();

    long getTimestamp();

    int getGameId();
}
