package com.duowan.kiwi.ui.widget.pickerview.listener;

import java.util.Date;

/**
 * Called each time a wheel of the time picker moves, with the date it now shows.
 */
public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
