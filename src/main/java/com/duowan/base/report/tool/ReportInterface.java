/*
 * Report event types for the statistics layer. NormalReportEvent keeps every field in a
 * string-keyed contents map seeded with the event id under "eid", plus an autoSend flag that
 * defaults to true. Its subclasses add label, error or value entries at construction, and setters
 * add ref, cref, ayyuid, gameid or extra afterwards. IReportItem is a member-less tag implemented
 * by every type here except NormalReportEvent and LiveReportEvent.
 */
package com.duowan.base.report.tool;

import android.app.Activity;

import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public class ReportInterface {

    public interface IReportItem {

    }

    public static class GidsEvent extends NormalReportEvent implements IReportItem {
        protected GidsEvent() {
            // Passes a null event id, so null is what goes to MapEx.put for "eid"; nothing else is
            // added.
            super(null);
        }

    }

    public static class ReportEvent extends NormalReportEvent implements IReportItem {
        /**
         * Mirrors the "label" entry in contents; initEvent sets both, but a later setLabel call
         * updates only the map.
         */
        public String label;

        public ReportEvent(String event) {
            // Chains to the (event, label) constructor with a null label, which leaves autoSend at
            // true.
            this(event, null);
        }

        public ReportEvent(String event, boolean autoSend) {
            // Lets the caller choose autoSend; the label is null here.
            super(event, autoSend);
            initEvent(event, null);
        }

        public ReportEvent(String event, String label) {
            super(event);
            initEvent(event, label);
        }

        /**
         * Final, so the calls from the constructors always run this body.
         */
        public final void initEvent(String event, String label) {
            this.label = label;
            this.setLabel(label);
        }
    }

    public static class LiveReportEvent {
        public final String eventId;
        public final String eventType;
        /**
         * Holds only "label" after construction; the map is public, so callers add other entries
         * to it directly.
         */
        public final Map<String, Object> contents = new HashMap<>();

        public LiveReportEvent(String eventId, String eventType, String label) {
            this.eventId = eventId;
            this.eventType = eventType;
            MapEx.put(contents, "label", label);
        }
    }
    public static class NormalReportEvent {
        public boolean autoSend;
        public Map<String,Object> contents;

        public NormalReportEvent(String event) {
            this(event, true);
        }

        public NormalReportEvent(String event, boolean autoSend) {
            contents = new HashMap<>();
            // Every event starts with its id under "eid"; putContent and the setters add to or
            // overwrite entries in this same map.
            MapEx.put(contents, "eid", event);
            this.autoSend = autoSend;
        }

        public Map<String,Object> getContents() {
            return contents;
        }

        public void putContent(String key, Object value) {
            MapEx.put(contents, key, value);
        }

        public void setAyyuid(String ayyuid) {
            MapEx.put(contents, "ayyuid", ayyuid);
        }

        public void setCref(String cref) {
            MapEx.put(contents, "cref", cref);
        }

        public void setExtra(String etraStr) {
            MapEx.put(contents, "extra", etraStr);
        }

        public void setGameId(int gameId) {
            // The game id is stored as its decimal string, e.g. 5 becomes "5"; setAyyuidValue does
            // the same for a long.
            MapEx.put(contents, "gameid", String.valueOf(gameId));
        }

        public void setLabel(String label) {
            MapEx.put(contents, "label", label);
        }

        public void setRef(String ref) {
            MapEx.put(contents, "ref", ref);
        }

        public void setAyyuidValue(long value) {
            MapEx.put(contents, "ayyuid", String.valueOf(value));
        }

        @Override
        public String toString() {
            return "NormalReportEvent{" +
                    "mContents=" + contents +
                    '}';
        }
    }

    public static class ErrorReport extends NormalReportEvent implements IReportItem {
        /**
         * @param eid    event id
         * @param parm   设置参数相关关键值
         * @param emsg   错误信息
         */
        public ErrorReport(String eid, String parm, String emsg) {
            super(eid);
            // The error message and parameter go in as "emsg" and "parm" beside "eid".
            MapEx.put(contents, "emsg", emsg);
            MapEx.put(contents, "parm", parm);
        }
    }

    public static class ValueReport extends NormalReportEvent implements IReportItem {

        public ValueReport(String event, int evalue) {
            this(event, null, evalue);
        }

        public ValueReport(String event, String label, int evalue) {
            super(event);
            MapEx.put(contents, "label", label);
            // The int value is stored as a string: ValueReport("e", 3) holds eid "e", a null label
            // and evalue "3".
            MapEx.put(contents, "evalue", String.valueOf(evalue));
        }
    }

    public static class ReportActivity implements IReportItem {

        public Activity activity;
        public boolean onCreate;

        public ReportActivity(Activity activity, boolean onCreate) {
            // Keeps the activity and onCreate flag as given; this type has no contents map.
            this.activity = activity;
            this.onCreate = onCreate;
        }
    }
}
