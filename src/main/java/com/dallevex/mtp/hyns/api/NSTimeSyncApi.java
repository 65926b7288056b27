/*
 * Time service bound through NSApi to NSTimeSyncProtocol. It gives the epoch time, the
 * locale-formatted time and the current max offset. It tells added listeners the offset when the
 * time is adjusted.
 */
package com.dallevex.mtp.hyns.api;

import com.dallevex.mtp.hyns.NSApi;
import com.dallevex.mtp.hyns.protocol.NSTimeSyncProtocol;

import java.util.Locale;

@NSApi(protocol=NSTimeSyncProtocol.class)
public interface NSTimeSyncApi {

    String getFormattedTime(Locale locale);

    long getEpochTime();

    long getCurrentMaxOffset();

    boolean removeTimeAdjustListener(TimeAdjustListener listener);

    boolean addTimeAdjustListener(TimeAdjustListener listener);

    interface TimeAdjustListener {
        void onTimeAdjusted(long offset);
    }
}
