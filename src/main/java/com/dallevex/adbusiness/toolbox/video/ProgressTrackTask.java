/*
 * Runnable that sends one progress report per non-blank URL in urls, each carrying p, the progress
 * value, and a, the param's progress argument when param is set.
 */
package com.dallevex.adbusiness.toolbox.video;

import android.text.TextUtils;

import com.dallevex.adbusiness.HyAdVideoParam;
import com.dallevex.adbusiness.http.AdHttpManager;
import com.dallevex.adbusiness.http.AdRequestUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ProgressTrackTask implements Runnable {

    /**
     * Must be non-null and hold Strings before run, which casts and iterates it.
     */
    List urls;
    HyAdVideoParam param;

    int progress;

    @Override
    public void run() {
        for (String url : (List<String>) this.urls) {
            if (TextUtils.isEmpty(url)) continue;
            Map<String, String> progressParams = new HashMap<>();
            if (param != null)
                progressParams.put("a", "" + param.getProgressArg());
            progressParams.put("p", "" + progress);
            AdHttpManager.report(url, AdRequestUtil.buildParams(url, progressParams));
        }
    }
}
