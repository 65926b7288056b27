/*
 * Builds the feedback endpoint URLs from one static host that every caller shares. setHost swaps
 * that host for all later calls, while strings already returned keep the old one. The FAQ list
 * path is joined to robotHost; supply and detail are joined to customerHost. The feedback page URL
 * ignores the host and picks between two fixed addresses by environment.
 */
package com.duowan.kiwi.feedback.impl.config;

import com.duowan.ark.ArkValue;

public class FaqUrlConfig {
    /**
     * Starts as FaqHost.New and changes only through setHost; no lock or volatile guards it.
     */
    private static FaqHost host = FaqHost.New;

    public static void setHost(FaqHost host) {
        FaqUrlConfig.host = host;
    }

    public static String getListQuestionsUrl() {
        return host.robotHost + "/gmCenter/selfHelp/listQuestions.do";
    }

    public static String getSupplyUrl() {
        return host.customerHost + "/huya/user/issue/supply.do";
    }

    public static String getDetailUrl() {
        return host.customerHost + "/huya/user/issue/detail.do";
    }

    public static String getFeedbackUrl() {
        // The environment is checked on every call, so this URL does not depend on the host set
        // through setHost.
        if (!ArkValue.isTestEnv()) {
            return "https://support.example/s/huya/ur/index.html#/feedback?product=HYAPP&typeId=3&use304Cache=0";
        } else {
            return "https://support-test.example/s/huya/ur/index.html#/feedback?product=HYAPP&typeId=3&use304Cache=0";
        }
    }
}
