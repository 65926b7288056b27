/*
 * Static helpers for monitor reporting. They check numeric strings, wrap a Jce struct in a named
 * request packet, tag metrics with a _from dimension, create random UUID tokens and convert byte
 * counts to kilobytes.
 */
package com.duowan.monitor.utility;

import com.duowan.jce.wup.UniPacket;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.MetricDetail;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Pattern;

public class Utils {
    /**
     * 检查字符串是否为正整数。
     *
     * @param str 待检查字符串
     * @return 若str为正整数，返回true，否则，返回false。
     */
    public static boolean isPositiveInteger(String str) {
        // The pattern rejects zero, leading zeros and signs: "12" matches, while "0", "012" and
        // "+5" do not. It is compiled again on every call.
        Pattern pattern = Pattern.compile("^[1-9]\\d*$");
        return pattern.matcher(str).matches();
    }

    public static UniPacket buildUniPacket(String servant, String method, String taskName, JceStruct data) {
        UniPacket requestPacket = new UniPacket(true);
        requestPacket.setServantName(servant);
        requestPacket.setFuncName(method);
        requestPacket.put(taskName, data);
        return requestPacket;
    }

    /**
     * 为所有的Metric添加_from 维度
     */
    public static void addFromDimension(ArrayList<MetricDetail> metricDetails, String from) {
        // Null or empty lists are left alone. Each metric gets one more _from dimension, so
        // calling this twice adds it twice. The list is assigned back so that a metric whose list
        // was null gets a new one.
        if (metricDetails != null && metricDetails.size() > 0) {
            for (MetricDetail metricDetail : metricDetails) {
                ArrayList<Dimension> dimensions = metricDetail.getVDimension();
                if (dimensions == null) {
                    dimensions = new ArrayList<>();
                }
                Dimension dimension = new Dimension("_from", from);
                dimensions.add(dimension);
                metricDetail.vDimension = dimensions;
            }
        }
    }

    /**
     * 返回UUID token 数据
     *
     * @return token
     */
    public static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    public static long bytesToKb(byte[] bytes) {
        // Integer division truncates: 2047 bytes gives 1, 1023 bytes gives 0, and null gives 0.
        return bytes == null ? 0 : bytes.length / 1024;
    }

}
