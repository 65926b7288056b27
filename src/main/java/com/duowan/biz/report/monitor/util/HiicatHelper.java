/*
 * Sends a namespace and value pair as a statistics record on a background thread. The instance is
 * created lazily through the Holder class, but reportEvent is static and needs no instance.
 */
package com.duowan.biz.report.monitor.util;

import com.duowan.ark.util.thread.KHandlerThread;
import com.duowan.base.report.tool.IHiicatHelper;
import com.duowan.biz.report.hiido.HuyaStatisAgent;
import com.dallevex.statistics.core.StatisticsContent;

public final class HiicatHelper implements IHiicatHelper {

    public static class Holder {
        public static final HiicatHelper INSTANCE = new HiicatHelper();

        public static HiicatHelper getInstance() {
            return INSTANCE;
        }
    }

    public static HiicatHelper getInstance() {
        return Holder.getInstance();
    }

    private HiicatHelper() {
    }


    /**
     * Returns at once; the content, with keys "ns" and "val", is built and sent later inside
     * runAsync, so callers pass an already serialized string.
     */
    public static void reportEvent(final String namespace, final String value) {
        KHandlerThread.runAsync(new Runnable() {
            @Override
            public void run() {
                StatisticsContent content = new StatisticsContent();
                content.put("ns", namespace);
                content.put("val", value);
                HuyaStatisAgent.getInstance().getStatisApi().reportContent("huyamonitornew", "huyamonitor", content);
            }
        });
    }
}
