/*
 * Defines request wrappers for the "liveui" servant. getGuardInfo builds a GetOneUserGuardianReq
 * for one presenter and the current user, calls GetOneUserGuardian with up to three retries, and
 * uses GuardPresenterInfo as the response type.
 */
package com.duowan.kiwi.userinfo.base.impl.wupfunction;

import com.duowan.HUYA.GetOneUserGuardianReq;
import com.duowan.HUYA.GuardPresenterInfo;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * 所有外界可以访问到的wupfuntion都放在这里
 */
public class WupFunction {
    /**
     * Base for guard calls: the servant name is fixed here, while each subclass supplies the
     * function name, request and response types.
     */
    public static abstract class GuardWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp>
            implements WupConstants.Guard {

        public GuardWupFunction(final Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "liveui";
        }

        public static class getGuardInfo extends GuardWupFunction<GetOneUserGuardianReq, GuardPresenterInfo> {
            public getGuardInfo(long presenterUid) {
                super(new GetOneUserGuardianReq());
                // The request passed to super is fetched back and filled with the presenter uid
                // and the user id from WupHelper.
                GetOneUserGuardianReq req = getRequest();
                req.setPresenterUid(presenterUid);
                req.setUserId(WupHelper.getUserId());
            }

            @Override
            public GuardPresenterInfo getRspProxy() {
                return getPresenterInfo();
            }

            @Override
            public String getFuncName() {
                return "GetOneUserGuardian";
            }

            @Override
            public int getMaxRetryTimes() {
                return 3;
            }

            public GuardPresenterInfo getPresenterInfo() {
                return new GuardPresenterInfo();
            }
        }
    }
}
