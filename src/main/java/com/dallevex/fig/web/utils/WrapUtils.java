/*
 * Builds the result map returned to JavaScript by adding status, err_msg, err_detail and err_code
 * entries. wrapStatus and wrapResultWithCode both delegate to wrapResult, and wrapStatus passes
 * empty messages and code 0.
 */
package com.dallevex.fig.web.utils;

import com.duowan.ark.NoProguard;
import com.raldavex.collections.MapEx;

import java.util.HashMap;
import java.util.Map;

public class WrapUtils {

    public static Object wrapResult(Map<String, Object> result, String status, String errMsg, String errDetail, int errorCode) {
        if (result == null) {
            // The caller's map is filled in place and returned, and entries with the same names
            // are overwritten; a null map is replaced by a new HashMap.
            result = new HashMap<>();
        }
        MapEx.put(result, "status", status);
        MapEx.put(result, "err_msg", errMsg);
        MapEx.put(result, "err_detail", errDetail);
        MapEx.put(result, "err_code", errorCode);
        return result;
    }

    public static Object wrapStatus(Map<String, Object> result, String status) {
        return wrapResultWithCode(result, status, "", "", 0);
    }

    public static Object wrapResultWithCode(Map<String, Object> result, String status, String message, String detail, int errorCode) {
        return wrapResult(result, status, message, detail, errorCode);
    }

    /**
     * The field names and defaults match the keys and values that wrapStatus writes.
     */
    public static class Wrap implements NoProguard {
        public String status;
        public String err_msg = "";
        public String err_detail = "";
        public int err_code = 0;
    }
}
