/*
 * Records when each step of one video-on-demand playback start happens and turns those times into
 * a report of millisecond offsets from the play-click event. recordEvent keeps only the first
 * timestamp for each known key and stops recording once both the play-success and window-focus
 * events are present, whichever comes second. reset clears the timestamps and the stopped flag so
 * a new measurement can begin. buildReport maps each key to a name through eventName, subtracts
 * the click time, adds two numeric extras and caches the result as text in summary.
 */
package com.duowan.kiwi.videoplayer.monitor;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.raldavex.collections.MapEx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class VodStat {
    public static final int KEY_ON_PLAY_CLICK       = 100;
    public static final int KEY_SET_TEXTURE_VIEW    = 101;
    public static final int KEY_UPDATE_SOURCE       = 102;
    public static final int KEY_ON_PLAY_SUCCESS     = 103;
    public static final int KEY_ON_READY            = 104;
    public static final int KEY_SET_VIDEO_SHOW      = 105;
    public static final int KEY_ON_ACTIVITY_CREATED = 106;
    public static final int KEY_ON_FRAGMENT_CREATED = 107;
    public static final int KEY_ON_FRAGMENT_VIEW_CREATED = 108;
    public static final int KEY_ON_FRAGMENT_INIT_VIEW = 109;
    public static final int KEY_UPDATE_PLAY_VIDEO   = 110;
    public static final int KEY_PRE_TASK            = 111;
    public static final int KEY_ON_WINDOW_FOCUS_CHANGED = 112;
    public static final int KEY_ON_CANCELLED        = 113;
    public static final int KEY_FROM_LIST           = 114;

    /**
     * Set by recordEvent once play-success and window-focus are both recorded; while true every
     * recordEvent call is ignored until reset.
     */
    public boolean stopped;
    public boolean fromList;
    public long    startTime, endTime;
    public String summary;
    /**
     * Event key to the first timestamp seen for it; KEY_FROM_LIST is written here only by
     * recordEvent, as the click time plus or minus one.
     */
    public TreeMap<Integer, Long> timestamps = new TreeMap<Integer, Long>();
    /**
     * Extra string values merged in by setExtras; reset does not clear them.
     */
    public HashMap<String, String> extras = new HashMap<String, String>();
    public String source;

    public VodStat() {}

    /**
     * Merges into the existing map instead of replacing it, so earlier extras stay unless the same
     * key is given again; a null map is ignored.
     */
    public void setExtras(HashMap<String, String> extras) {
        if(extras == null) return;
        MapEx.putAll(this.extras, extras);
    }

    public void setTimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    /**
     * Returns the empty string when the key is absent, which the FP.empty checks in buildReport
     * treat as "not set".
     */
    public String getExtra(String key) {
        return MapEx.getOrDefault(extras, key, "");
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Example: click at 1000, ready at 1250 and from-list entry at 1001 give "vod_click_time"=0,
     * "vod_ready"=250 and "vod_from_list_key"=1 (or -1 when not from a list).
     */
    public Map<String, Integer> buildReport() {
        Set<Map.Entry<Integer, Long>> entries = MapEx.entrySet(timestamps);
        if (entries == null) {
            return new HashMap<String, Integer>();
        }
        List<Map.Entry<Integer, Long>> elements = new ArrayList<Map.Entry<Integer, Long>>(entries);
        Collections.sort(elements, new Comparator<Map.Entry<Integer, Long>>() {
            @Override
            public int compare(Map.Entry<Integer, Long> lhs, Map.Entry<Integer, Long> rhs) {
                return lhs.getValue().compareTo(rhs.getValue());
            }
        });
        Map<String, Integer> report = new HashMap<String, Integer>();
        // If no click was recorded, the lookup yields null and unboxing it throws on the first
        // entry; the exception is swallowed, so the report then holds no event offsets, only the
        // extras below.
        try {
            for (Map.Entry<Integer, Long> entry : elements) {
                // The difference is cast to int, so offsets beyond the int range wrap.
                MapEx.put(report, eventName(entry.getKey()), (int) (entry.getValue() - MapEx.getOrDefault(timestamps, KEY_ON_PLAY_CLICK, null)));
            }
        }catch (Exception e) {}
        if (!FP.empty(getExtra("vod_bingo_dns"))) {
            // A value that does not parse as an int is reported as the -1 default passed here.
            MapEx.put(report, "vod_bingo_dns", DecimalUtils.safelyParseInt(getExtra("vod_bingo_dns"), -1));
        }
        if (!FP.empty(getExtra("vod_bingo_ts"))) {
            MapEx.put(report, "vod_bingo_ts", DecimalUtils.safelyParseInt(getExtra("vod_bingo_ts"), -1));
        }
        summary = report.toString();
        KLog.info("VodStat", "VodStat:" + summary);
        return report;
    }

    public TreeMap<Integer, Long> getTimestamps() {
        return timestamps;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getSource() {
        return source;
    }

    /**
     * True only when a cancel timestamp exists and is positive.
     */
    public boolean isCancelled() {
        return MapEx.getOrDefault(timestamps, KEY_ON_CANCELLED, null) != null
                && MapEx.getOrDefault(timestamps, KEY_ON_CANCELLED, null) > 0;
    }

    public boolean isStopped() {
        return stopped;
    }

    /**
     * Leaves extras, source and the start and end times untouched.
     */
    public void reset() {
        fromList = false;
        MapEx.clear(timestamps);
        stopped = false;
    }

    public void setFromList(boolean fromList) {
        this.fromList = fromList;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Only the listed keys are stored, each at most once, so a repeated event keeps its first
     * time; KEY_FROM_LIST cannot be recorded directly.
     */
    public void recordEvent(final int key, long timestamp) {
        if (stopped) {
            return;
        }
        switch (key) {
            case KEY_ON_PLAY_CLICK:
            case KEY_SET_TEXTURE_VIEW:
            case KEY_UPDATE_SOURCE:
            case KEY_ON_PLAY_SUCCESS:
            case KEY_ON_READY:
            case KEY_SET_VIDEO_SHOW:
            case KEY_ON_ACTIVITY_CREATED:
            case KEY_ON_FRAGMENT_CREATED:
            case KEY_ON_FRAGMENT_VIEW_CREATED:
            case KEY_ON_FRAGMENT_INIT_VIEW:
            case KEY_UPDATE_PLAY_VIDEO:
            case KEY_PRE_TASK:
            case KEY_ON_WINDOW_FOCUS_CHANGED:
            case KEY_ON_CANCELLED:
                if (MapEx.getOrDefault(timestamps, key, null) == null) {
                    if (key == KEY_ON_PLAY_CLICK) {
                        // Encodes the list origin as a one-millisecond offset from the click, e.g.
                        // click at 5000 stores 5001 when fromList is true and 4999 otherwise,
                        // which buildReport turns into 1 or -1.
                        MapEx.put(timestamps, KEY_FROM_LIST, fromList ? 1 + timestamp : -1 + timestamp);
                    }
                    MapEx.put(timestamps, key, timestamp);
                }
                break;
        }
        // && binds tighter than ||, so this stops recording when either event of the pair arrives
        // after the other is already stored.
        if (key == KEY_ON_PLAY_SUCCESS && MapEx.containsKey(timestamps, KEY_ON_WINDOW_FOCUS_CHANGED, false) ||
                key == KEY_ON_WINDOW_FOCUS_CHANGED && MapEx.containsKey(timestamps, KEY_ON_PLAY_SUCCESS, false)) {
            stopped = true;
        } else if (key == KEY_ON_PLAY_CLICK) {
            stopped = false;
        }
    }

    /**
     * Unknown keys map to the empty string, so in buildReport they all share one report entry.
     */
    public String eventName(int key) {
        switch (key) {
            case KEY_FROM_LIST:
                return "vod_from_list_key";
            case KEY_ON_PLAY_CLICK:
                return "vod_click_time";
            case KEY_SET_TEXTURE_VIEW:
                return "vod_preparing_time";
            case KEY_UPDATE_SOURCE:
                return "updateSource";
            case KEY_ON_PLAY_SUCCESS:
                return "play";
            case KEY_ON_READY:
                return "vod_ready";
            case KEY_SET_VIDEO_SHOW:
                return "setVideoShowContent";
            case KEY_ON_ACTIVITY_CREATED:
                return "activity_created";
            case KEY_ON_FRAGMENT_CREATED:
                return "fragment_created";
            case KEY_ON_FRAGMENT_VIEW_CREATED:
                return "fragment_onviewcreated";
            case KEY_ON_FRAGMENT_INIT_VIEW:
                return "fragment_init_view";
            case KEY_UPDATE_PLAY_VIDEO:
                return "update_play_video";
            case KEY_PRE_TASK:
                return "pre_task_time";
            case KEY_ON_WINDOW_FOCUS_CHANGED:
                return "activity_window_focus";
            case KEY_ON_CANCELLED:
                return "vod_cancel_report";
            default:
                return "";
        }
    }
}
