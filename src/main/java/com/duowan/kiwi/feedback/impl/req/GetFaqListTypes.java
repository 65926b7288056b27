/*
 * Abstract request for FAQ list types; it starts with an empty header map and sets no parameters,
 * URL or method itself.
 */
package com.duowan.kiwi.feedback.impl.req;

import com.duowan.biz.json.KiwiJsonFunction;
import com.duowan.kiwi.feedback.impl.rsp.GetFaqListTypesRsp;

import java.util.HashMap;

public abstract class GetFaqListTypes extends KiwiJsonFunction<GetFaqListTypesRsp> {
    public GetFaqListTypes() {
        super(new HashMap<String, String>());
    }
}
