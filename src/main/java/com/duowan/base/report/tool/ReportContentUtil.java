/*
 * Builds report strings two ways: by hand with a StringBuilder for small JSON fragments and event
 * objects, and through JSONObject for a LineItemReportInfo. The hand-built path writes each pair
 * through appendJsonField. buildEventJson and buildReportJson read ref (and, for events, cref)
 * from the IReportToolModule service at call time, so that service must be registered before they
 * run.
 */
package com.duowan.base.report.tool;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.componentkit.service.ServiceCenter;

import java.util.List;

import org.json.JSONObject;

/**
 * 上报内容的 JSON 拼接工具
 */
public final class ReportContentUtil {

    /**
     * Appends "key": and then the value; an empty key leaves sB untouched. Null becomes "", a
     * String goes between quotes as given, and any other object is written in its unquoted string
     * form, e.g. ("position", 3) gives "position":3. No comma is added, so callers insert
     * separators themselves.
     */
    public static StringBuilder appendJsonField(@NonNull StringBuilder sB, String key, @Nullable Object object) {
        if (TextUtils.isEmpty(key)) {
            return sB;
        }
        sB.append("\"").append(key).append("\":");
        if (object == null) {
            sB.append("\"\"");
        } else if (object instanceof String) {
            sB.append("\"").append(object).append("\"");
        } else {
            sB.append(object);
        }
        return sB;
    }

    /**
     * Joins with "_" only when both parts are non-empty: ("a","b") gives "a_b", ("","b") gives
     * "b", and two empty parts give "".
     */
    @NonNull
    public static String joinNonEmpty(String prev, String curr) {
        StringBuilder stringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(prev)) {
            stringBuilder.append(prev);
        }
        if (!TextUtils.isEmpty(curr)) {
            if (!TextUtils.isEmpty(stringBuilder)) {
                stringBuilder.append("_");
            }
            stringBuilder.append(curr);
        }
        return stringBuilder.toString();
    }

    /**
     * Wraps a single traceid field in a one-element array, e.g. "t1" gives [{"traceid":"t1"}]; a
     * null id gives an empty-string value.
     */
    @NonNull
    public static String buildTraceJson(String traceId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[{");
        appendJsonField(stringBuilder, "traceid", traceId);
        stringBuilder.append("}]");
        return stringBuilder.toString();
    }

    /**
     * The event argument goes right after the opening brace unquoted, so it must already be a
     * key-value fragment for the result to parse as JSON. Region index and position become
     * one-based, e.g. region 0 at position 2 gives region_index 1, position 3; vid and traceid are
     * added only when non-empty.
     */
    public static String buildEventJson(@NonNull String event,
                                        String regionName, int regionIndex, int position,
                                        String vid, String traceId) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("{");
        stringBuilder.append(event);
        stringBuilder.append(",");
        appendJsonField(stringBuilder, "region_name", regionName);
        stringBuilder.append(",");
        appendJsonField(stringBuilder, "region_index", regionIndex + 1);
        stringBuilder.append(",");
        appendJsonField(stringBuilder, "position", position + 1);
        stringBuilder.append(",");
        appendJsonField(stringBuilder, "cref", ServiceCenter.getService(IReportToolModule.class).getHuyaRefTracer().getCref());
        stringBuilder.append(",");
        appendJsonField(stringBuilder, "ref", ServiceCenter.getService(IReportToolModule.class).getHuyaRefTracer().getRef());
        if (!FP.empty(vid)) {
            stringBuilder.append(",");
            appendJsonField(stringBuilder, "vid", vid);
        }
        if (!TextUtils.isEmpty(traceId)) {
            stringBuilder.append(",");
            appendJsonField(stringBuilder, "traceid", traceId);
        }
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @NonNull
    public static String joinList(List<String> list) {
        // An empty list returns "" rather than "[]".
        if (FP.empty(list)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        // Elements are written unquoted, each followed by a comma: ["a","b"] becomes "[a,b]".
        for (String s : list) {
            stringBuilder.append(s).append(",");
        }
        // The list is non-empty here, so the builder ends in a comma for this to remove.
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Fields at their Builder defaults (-1, empty or null) are left out, while region_index,
     * position, cref and ref are put on every run that reaches them. An exception while filling is
     * logged, and the fields put before it are still returned.
     */
    @NonNull
    public static String buildReportJson(LineItemReportInfo lineItem) {
        JSONObject jsonObject = new JSONObject();
        StringBuilder stringBuilder = new StringBuilder();
        try {
            if (!FP.empty(lineItem.entrance)) {
                jsonObject.put("entrance", lineItem.entrance);
                stringBuilder.append(lineItem.entrance);
            }
            if (!FP.empty(lineItem.navi)) {
                jsonObject.put("navi", lineItem.navi);
                stringBuilder.append("/").append(lineItem.navi);
            }
            if (!FP.empty(lineItem.regionName)) {
                jsonObject.put("region_name", lineItem.regionName);
                stringBuilder.append("/").append(lineItem.regionName);
            }

            //首页推荐: region_name 为空时补成 "六宫格"
            if (FP.empty(lineItem.regionName) && lineItem.entrance.equals("首页") && lineItem.navi.equals("推荐")) {
                // Reached only when the region name is empty, entrance is "首页" and navi is "推荐";
                // those equals calls need entrance and navi to be non-null.
                jsonObject.put("region_name", "六宫格");
                stringBuilder.append("/").append("六宫格");
            }
            // region_index is one-based (the default -1 gives 0), while position below keeps
            // positionIndex unshifted.
            jsonObject.put("region_index", lineItem.regionIndex + 1);
            // A position name, when present, replaces the index in both the JSON and the cref
            // path.
            if (FP.empty(lineItem.positionName)) {
                jsonObject.put("position", lineItem.positionIndex);
                stringBuilder.append("/").append(lineItem.positionIndex);
            } else {
                jsonObject.put("position", lineItem.positionName);
                stringBuilder.append("/").append(lineItem.positionName);
            }
            if (lineItem.gid != -1) {
                jsonObject.put("gid", lineItem.gid);
            }
            if (lineItem.uid != -1) {
                jsonObject.put("uid", lineItem.uid);
            }

            if (lineItem.vid != -1) {
                jsonObject.put("vid", lineItem.vid);
            }
            if (lineItem.livingState != -1) {
                jsonObject.put("isliving", lineItem.livingState);
            }

            if (lineItem.reason != null) {
                jsonObject.put("reason", lineItem.reason);
            }

            if (lineItem.themeType != -1) {
                jsonObject.put("ithemetype", lineItem.themeType);
            }
            //Cref
            jsonObject.put("cref", stringBuilder.toString());
            // The cref above is the slash path built alongside the fields: entrance "首页", navi
            // "推荐", an empty region and positionIndex 2 give "首页/推荐/六宫格/2"; an empty entrance
            // leaves a leading slash.
            jsonObject.put("ref", ServiceCenter.getService(IReportToolModule.class).getHuyaRefTracer().getRef());
            if (!TextUtils.isEmpty(lineItem.traceId)) {
                jsonObject.put("traceid", lineItem.traceId);
            }
            if (!FP.empty(lineItem.label)) {
                jsonObject.put("label", lineItem.label);
            }
            if (!TextUtils.isEmpty(lineItem.type)) {
                jsonObject.put("type", lineItem.type);
            }
            if (lineItem.contentDetailId != null) {
                jsonObject.put("contentdetailid", lineItem.contentDetailId);
            }
            if (lineItem.newTagId != null) {
                jsonObject.put("newtagid", lineItem.newTagId);
            }
            // realtimercmd is written only when true; false leaves the key out.
            if (lineItem.realtimeRcmd) {
                jsonObject.put("realtimercmd", lineItem.realtimeRcmd);
            }
        } catch (Exception e) {
            KLog.debug("", e);
        }
        String str = jsonObject.toString();
        // Keeps the @NonNull contract by turning a null string into "".
        if (str == null) {
            str = "";
        }
        return str;
    }
}
