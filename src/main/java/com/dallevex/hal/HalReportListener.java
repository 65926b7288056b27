/*
 * Callback receiving a named report: its data string plus three maps of string and double details.
 */
package com.dallevex.hal;

import java.util.Map;

public interface HalReportListener {
    void onReport(String strName, String strData, Map<String, String> mapInfo,
                  Map<String, Double> isScreen, Map<String, String> ClickInfo);
}
