/*
 * Constructed from a Gson JsonObject and holds no fields.
 */
package com.duowan.base.report.monitor.api;

import com.google.gson.JsonObject;

public class VideoLoadTimeDetail {
    public VideoLoadTimeDetail(JsonObject obj) {

    }
}
