/*
 * Reports CPU ABI information through MonitorSDK under "cpp"/"cloudgame.enduserevent". The device
 * and APK ABI lists are reduced to five known ABIs in a fixed priority order, so element 0 is the
 * preferred ABI of each list. reportAbiCompare sends event 21, comparing the top device ABI with
 * the top APK ABI. reportDeviceAbis sends event 22 with the top device ABI and the full list. Each
 * report also tags the environment as test or prod.
 */
package com.dallevex.fig.util;

import android.os.Build;

import com.duowan.ark.ArkValue;
import com.duowan.kiwi.utils.AbiUtils;
import com.duowan.monitor.MonitorSDK;
import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.duowan.monitor.jce.MetricDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报ABI
 **/

public class ReportAbisUtil {
    /**
     * Example: ["arm64-v8a","x86"] becomes "arm64-v8a,x86"; the trailing comma is trimmed, and an
     * empty list gives "".
     */
    public static String joinAbis(List<String> abis) {
        StringBuilder builder = new StringBuilder();
        for (String str : abis) {
            builder.append(str);
            builder.append(",");
        }

        if (builder.length() > 0) {
            builder.setLength(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * The input order is ignored and unknown ABIs are dropped; the output follows the fixed order
     * arm64-v8a, armeabi-v7a, armeabi, x86_64, x86.
     */
    public static List<String> filterSupportedAbis(String[] supportedAbis) {
        // ABI优先级：arm > x86
        // 优先级排序：64 > 32

        List<String> abis = new ArrayList();
        if (containsAbi(supportedAbis, "arm64-v8a")) {
            abis.add("arm64-v8a");
        }

        if (containsAbi(supportedAbis, "armeabi-v7a")) {
            abis.add("armeabi-v7a");
        }

        if (containsAbi(supportedAbis, "armeabi")) {
            abis.add("armeabi");
        }

        if (containsAbi(supportedAbis, "x86_64")) {
            abis.add("x86_64");
        }
        if (containsAbi(supportedAbis, "x86")) {
            abis.add("x86");
        }
        return abis;
    }

    public static List<String> getApkAbis() {
        return filterSupportedAbis(AbiUtils.getApkAbiList(ArkValue.gContext).toArray(new String[]{}));
    }

    public static List<String> getDeviceAbis() {
        return filterSupportedAbis(Build.SUPPORTED_ABIS);
    }

    /**
     * Uses exact, case-sensitive string matching.
     */
    public static boolean containsAbi(String[] abis, String s) {
        for (String abi : abis) {
            if (abi.equals(s)) {
                return true;
            }
        }
        return false;
    }

    public static void reportAbiCompare() {
        List<String> deviceAbis = getDeviceAbis();
        // An empty list means no recognized ABI, so nothing is reported.
        if (deviceAbis == null || deviceAbis.size() <= 0) {
            return;
        }

        List<String> apkAbis = getApkAbis();
        if (apkAbis == null || apkAbis.size() <= 0) {
            return;
        }

        ArrayList<Field> fieldList = new ArrayList<>();
        fieldList.add(new Field("event", 21));

        MetricDetail mMetricDetail = MonitorSDK.createMetricDetail("cpp", "cloudgame.enduserevent");
        mMetricDetail.vDimension = new ArrayList<>();
        mMetricDetail.vFiled = fieldList;

        String topDeviceAbi = deviceAbis.get(0);
        String topApkAbi = apkAbis.get(0);
        // Example: device arm64-v8a with APK armeabi-v7a only gives msg1 "0" and msg2 "arm64-v8a
        // --> armeabi-v7a"; a match gives msg1 "1" and msg2 with the ABI itself.
        if (topDeviceAbi.equals(topApkAbi)) {
            // 一致的上报设备ABI
            mMetricDetail.vDimension.add(new Dimension("msg1", "1"));
            mMetricDetail.vDimension.add(new Dimension("msg2", topDeviceAbi));
        } else {
            // 不一致上报上报：设备ABI-->APKABI
            mMetricDetail.vDimension.add(new Dimension("msg1", "0"));
            mMetricDetail.vDimension.add(new Dimension("msg2", topDeviceAbi + " --> " + topApkAbi));
        }

        mMetricDetail.vDimension.add(new Dimension("env", ArkValue.isTestEnv()?"test":"prod"));
        MonitorSDK.request(mMetricDetail);
    }


    public static void reportDeviceAbis() {
        List<String> deviceAbis = getDeviceAbis();
        if (deviceAbis == null || deviceAbis.size() <= 0) {
            return;
        }

        ArrayList<Field> fieldList = new ArrayList<>();
        fieldList.add(new Field("event", 22));

        MetricDetail mMetricDetail = MonitorSDK.createMetricDetail("cpp", "cloudgame.enduserevent");
        mMetricDetail.vFiled = fieldList;
        mMetricDetail.vDimension = new ArrayList<>();
        // msg1 is the highest-priority device ABI and msg2 is the comma-joined filtered list.
        mMetricDetail.vDimension.add(new Dimension("msg1", deviceAbis.get(0)));
        mMetricDetail.vDimension.add(new Dimension("msg2", joinAbis(deviceAbis)));
        mMetricDetail.vDimension.add(new Dimension("env", ArkValue.isTestEnv()?"test":"prod"));
        MonitorSDK.request(mMetricDetail);
    }

}
