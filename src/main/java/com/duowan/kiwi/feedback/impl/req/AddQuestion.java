/*
 * Abstract request for submitting a question; it passes null headers and sets no parameters
 * itself.
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.feedback.impl.rsp.AddQuestionRsp;

/**
 * 提交问题
 */
public abstract class AddQuestion extends KiwiJsonFunction<AddQuestionRsp> {
    protected AddQuestion(){
        super(null);
    }
}
