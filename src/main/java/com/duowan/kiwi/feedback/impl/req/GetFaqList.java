/*
 * Request for the FAQ question list of one subtype, sent to the robot host's listQuestions
 * endpoint. Its only parameter is subTypeId, stored as decimal text when the object is built, e.g.
 * 5 becomes "5".
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.feedback.impl.config.FaqUrlConfig;
import com.duowan.kiwi.feedback.impl.rsp.GetFaqListRsp;

import java.util.HashMap;

/**
 * 拉取faq列表
 */
public abstract class GetFaqList extends KiwiJsonFunction<GetFaqListRsp> {
    public GetFaqList(int subTypeId) {
        this(subTypeId, null);
    }


    public GetFaqList(int subTypeId, HashMap<String, String> headers) {
        // Null headers become an empty map, matching the other feedback requests that take
        // headers.
        super(headers == null ? new HashMap<String, String>() : headers);
        getParams().put("subTypeId", subTypeId + "");
    }

    @Override
    public int getMethod() {
        return 0;
    }


    @Override
    public String getServerUrl() {
        // Rebuilt from the current host on each call rather than fixed at construction.
        return FaqUrlConfig.getListQuestionsUrl();
    }

    @Override
    public String getCacheKey() {
        return null;
    }

    @Override
    public String getFuncPath() {
        return "";
    }
}
