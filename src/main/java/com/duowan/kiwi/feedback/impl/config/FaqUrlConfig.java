/*
 * Builds the feedback endpoint URLs from one static host that every caller shares. setHost swaps
 * that host for all later calls, while strings already returned keep the old one. The FAQ list
 * path is joined to robotHost; supply and detail are joined to customerHost, or go to the feedback
 * server that a debug build's socket-proxy setting names (KiwiJsonFunction.feedbackUrl). The feedback page URL
 * ignores the host and picks between two fixed addresses by environment.
 */
package com.duowan.kiwi.feedback.impl.config;

import com.duowan.ark.ArkValue;
import com.duowan.biz.uploadLog.logautoanalyze.function.KiwiJsonFunction;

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
        return KiwiJsonFunction.feedbackUrl(host.customerHost + "/huya/user/issue/supply.do");
    }

    public static String getDetailUrl() {
        return KiwiJsonFunction.feedbackUrl(host.customerHost + "/huya/user/issue/detail.do");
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
