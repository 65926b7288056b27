/*
 * Defines named timing points, where some points name a parent that marks where the measured
 * interval begins. reportPoint works out the start point for the point it receives. If both start
 * and end are present in its map, it reports the elapsed milliseconds under a "perf_<start>_<end>"
 * name through IReportModule's valueByService. A second "Time/<name>" metric is then sent for the
 * pairs listed in reportLoading. The map is a field of the single instance, so recorded points
 * carry over between calls.
 */
package com.duowan.kiwi.common.util;

import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.wup.model.api.IReportModule;
import com.dallevex.oak.componentkit.service.ServiceCenter;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class Performance {

    /**
     * Labels form the metric names. A point without a parent only ever acts as a start, and
     * reportPoint returns early for it unless it is VideoShow.
     */
    public enum Point {
        StartToChannel("startToChannel"),
        ChannelPageResume("enterChannel", StartToChannel),
        VideoShow("videoShow"),
        SwitchDecode("switchDecode"),
        SwitchCodeRate("switchCodeRate"),

        StartToSort("startToSort"),
        SortShow("sortShow", StartToSort),

        StartDownloadAllGame("startDownloadAllGame"),
        EndDownloadAllGame("endDownloadAllGame", StartDownloadAllGame),

        StartToFans("startToFans"),
        FansShow("fansShow", StartToFans),

        FansFollow("fansFollow"),
        FansFollowSuccess("fansFollowSuccess", FansFollow),

        StartToRecord("startToRecord"),
        RecordShow("recordShow", StartToRecord),

        StartToMessage("startToMessage"),
        MessageShow("messageShow", StartToMessage);

        Point(String label) {
            this(label, null);
        }

        Point(String label, Point parent) {
            this.label = label;
            this.parent = parent;
        }

        final String label;
        //加载时长始点
        private final Point parent;
    }

    
    private static Performance instance = new Performance();

    private final Map<Point, Long> map = new HashMap<>();

    private Performance() { }

    final void reportPoint(Point p) {
        MapEx.put(map, p, System.currentTimeMillis());
        final Point start;  //加载时长的始点
        //Check Point Record
        switch (p) {
            // VideoShow has no fixed parent. The start is chosen in order: ChannelPageResume, then
            // SwitchCodeRate, then SwitchDecode as the fallback.
            case VideoShow:  //切过分辨率或者硬解的情况
                if (MapEx.containsKey(map, Point.ChannelPageResume, false)) {
                    start = Point.ChannelPageResume;
                    MapEx.remove(map,Point.SwitchCodeRate);
                    MapEx.remove(map,Point.SwitchDecode);
                } else if(MapEx.containsKey(map, Point.SwitchCodeRate, false)) {
                    start = Point.SwitchCodeRate;
                    MapEx.remove(map,Point.SwitchDecode);
                }else {
                    start = Point.SwitchDecode;
                }
                break;
            default:
                start = p.parent;
                // Points with no parent, such as StartToSort or FansFollow, produce no report.
                if(start == null) return;
                break;
        }
        try {
            if (MapEx.containsKey(map, start, false) && MapEx.containsKey(map, p, false)) {
                // End time minus start time in milliseconds, narrowed to int.
                int t = (int) (MapEx.getOrDefault(map, p,0L) - MapEx.remove(map, start));
                // For example, start ChannelPageResume and end VideoShow give
                // "perf_enterChannel_videoShow".
                String tname = String.format("perf_%s_%s", start.label, p.label);
                if (ArkValue.isSnapshot()) {
                    // In snapshot builds, the device model with spaces removed is appended, so
                    // results can be told apart per device.
                    tname = tname + "_" + Build.MODEL.replace(" ", "");
                }
                ServiceCenter.getService(IReportModule.class).valueByService(tname, t);
                reportLoading(start,p,t);
            }
        } catch (Exception e) {
            KLog.error("Performance", "reportIsEnd error ", e);
        }

    }

    /**
     * Translates a start/end pair into a Time metric name. VideoShow is split by its start, so
     * SwitchCodeRate gives "MultistreamSwitchLoading". End points without a case send nothing
     * here.
     */
    private void reportLoading(Point start,Point end,int t){
        switch (end){
            case ChannelPageResume:
                reportTime("ListEnterLive",t);
                break;
            case VideoShow:
                switch (start){
                    case ChannelPageResume:
                        reportTime("VideoLiveLoading",t);
                        break;
                    case SwitchCodeRate:
                        reportTime("MultistreamSwitchLoading",t);
                        break;
                    case SwitchDecode:
                        reportTime("HWSwitchLoading",t);
                        break;
                }
                break;
            case RecordShow:
                reportTime("RecordedVideoLoading",t);
                break;
            case MessageShow:
                reportTime("NewsLoading",t);
                break;
            case FansShow:
                reportTime("FansCircleLoading",t);
                break;
            case SortShow:
                reportTime("LiveListLoading",t);
                break;
            case EndDownloadAllGame:
                reportTime("CategoryTabLoading",t);
                break;
            case FansFollowSuccess:
                reportTime("FansFollowLoading",t);
                break;
        }
    }

    private void reportTime(String uname, int t) {
        // For example, "NewsLoading" is reported as "Time/NewsLoading".
        ServiceCenter.getService(IReportModule.class).valueByService(String.format("Time/%s", uname), t);
    }
}
