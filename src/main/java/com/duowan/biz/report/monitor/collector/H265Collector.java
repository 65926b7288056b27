/*
 * Sends one "H265" HiicatHelper event per call while the "enabled" switch from config is on; a
 * null config turns it off. The JSON payload holds success, first, codeRate, line, the hotfix
 * versionCode and anchorUid, and is also logged at debug level.
 */
package com.duowan.biz.report.monitor.collector;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.biz.report.monitor.util.HiicatHelper;
import com.duowan.monitor.core.OnStatusChangeListener;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class H265Collector implements OnStatusChangeListener {

    public boolean enabled;

    public H265Collector() {
    }

    public void reportH265(long mAnchorUid, int line, int codeRate, int success, int first){
        if(!enabled) {
            return;
        }
        JsonObject object = new JsonObject();
        object.addProperty("success", success);
        object.addProperty("first", first);
        object.addProperty("codeRate", codeRate);
        object.addProperty("line", line);
        // versionCode comes from ArkValue.hotfixVersion, not from the caller.
        object.addProperty("versionCode", ArkValue.hotfixVersion());
        object.addProperty("anchorUid", mAnchorUid);
        HiicatHelper.reportEvent("H265", object.toString());
        KLog.debug("H265","H265  report:"+object.toString());
    }

    @Override
    public void onConfigChanged(JSONObject switcher) {
        enabled = switcher != null ? switcher.optBoolean("enabled") : false;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }
}
