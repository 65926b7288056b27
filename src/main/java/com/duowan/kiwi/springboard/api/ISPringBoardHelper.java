/*
 * Contract for a playback helper: start playback with definitions and a time range, toggle and
 * query the enabled state, show or hide the board, and release it.
 */
package com.duowan.kiwi.springboard.api;

import com.duowan.HUYA.VideoDefinition;

import java.util.List;

public interface ISPringBoardHelper {

    public void startPlayback(long oid, long uid, List<VideoDefinition> vds, boolean isVideo, String videoId, String playbackUrl, int defPos,long startTime,long endTime);

    public void setEnabled(boolean isOpenPlayback);

    public boolean isEnabled();

    public void hideSpringBoard();

    public void showSpringBoard();

    public boolean isHalfScreen();

    public void release();
}
