/*
 * Abstract request for the user's question list; it passes null headers to the base and adds no
 * parameters.
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.feedback.impl.rsp.MyQuestionListRsp;

/**
 * 我的问题列表
 */
public abstract class MyQuestionList extends KiwiJsonFunction<MyQuestionListRsp>{
    protected MyQuestionList(){
        super(null);
    }
}
