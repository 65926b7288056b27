/*
 * Groups a list of MotionEvent objects with start and end timestamps; toString prints all three
 * fields, and the list starts out null.
 */
package com.dallevex.fig.gamingroom.impl.interactive.touch;

import android.view.MotionEvent;

import java.util.ArrayList;

public class FigMobileRoomEvent {
    public ArrayList<MotionEvent> events;

    public long startTime;

    public long endTime;

    @Override
    public String toString() {
        return "FigMobileRoomEvent{" +
                "events=" + events +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                '}';
    }
}
