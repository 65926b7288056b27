/*
 * Translates an Android MotionEvent into a list of CloudGameTouchEvent records, one per pointer
 * that matters for the action. Down and up actions, including those of secondary pointers, yield
 * one record for the pointer at the action index. Cancel yields a bare record, and move yields a
 * record for each pointer that moved. fillTouchEvent copies pressure, position and pointer id into
 * each record.
 */
package com.dallevex.fig.gamingroom.impl.utils;

import android.util.Log;
import android.view.MotionEvent;

import com.dallevex.fig.gamingroom.impl.protocol.mobile.CloudGameTouchEvent;

import java.util.ArrayList;

public class TouchEventUtil {

    public static final String logTag = "TouchEventUtil";

    public static void fillTouchEvent(CloudGameTouchEvent touchEvent, MotionEvent originEvent, int index) {
        // Pressure is truncated before one is added, so 0.8 becomes 0 + 1 = 1 and 1.0 becomes 2.
        // Coordinates are truncated toward zero, and the contact is the stable pointer id, not the
        // index.
        touchEvent.setIPressure((int) originEvent.getPressure(index) + 1);
        touchEvent.setIX((int) originEvent.getX(index));
        touchEvent.setIY((int) originEvent.getY(index));
        touchEvent.setIContact(originEvent.getPointerId(index));
    }

    public static ArrayList<CloudGameTouchEvent> convertTouchEvents(MotionEvent event) {
        ArrayList<CloudGameTouchEvent> tempList = new ArrayList<>();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
                CloudGameTouchEvent touchEvent = new CloudGameTouchEvent();
                // A cancel record carries only its action, with no position or contact.
                touchEvent.setIAction(MotionEvent.ACTION_CANCEL);
                tempList.add(touchEvent);
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                touchEvent = new CloudGameTouchEvent();
                // Secondary pointer downs are reported as ACTION_DOWN, and pointer ups as
                // ACTION_UP below, so the receiver sees one action code per finger.
                touchEvent.setIAction(MotionEvent.ACTION_DOWN);
                fillTouchEvent(touchEvent, event, event.getActionIndex());
                tempList.add(touchEvent);
                break;
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                touchEvent = new CloudGameTouchEvent();
                touchEvent.setIAction(MotionEvent.ACTION_UP);
                fillTouchEvent(touchEvent, event, event.getActionIndex());
                tempList.add(touchEvent);
                break;
            case MotionEvent.ACTION_MOVE:
                int historySize = event.getHistorySize();
                for (int p = 0; p < event.getPointerCount(); p++) {
                    // Compares the oldest batched sample with the current position; with two
                    // fingers down where only the second moved, one record is produced. When there
                    // is no history, every pointer is sent.
                    if (historySize > 0) {
                        float historyX = event.getHistoricalX(p, 0);
                        float historyY = event.getHistoricalY(p, 0);
                        float curX = event.getX(p);
                        float curY = event.getY(p);
                        if (historyX == curX && historyY == curY) {
                            // skip pointers whose position did not change
                            continue;
                        }
                    }

                    touchEvent = new CloudGameTouchEvent();
                    touchEvent.setIAction(event.getActionMasked());
                    fillTouchEvent(touchEvent, event, p);
                    tempList.add(touchEvent);
                }
                break;
            default:
                // Any other action returns an empty list after this log.
                Log.e(logTag, "onTouch: Not support event!!! event = " + event.getActionMasked());
                break;
        }
        return tempList;
    }
}
