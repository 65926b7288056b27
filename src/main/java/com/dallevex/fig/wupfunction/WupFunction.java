/*
 * Declares requests to the wupui service. WupUIFunction fixes the servant name for all its
 * subclasses, and each nested subclass names one function and supplies its response type.
 */
package com.dallevex.fig.wupfunction;

import com.duowan.HUYA.HyActionReportReq;
import com.duowan.HUYA.HyActionReportRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * 发往 wupui 服务的请求
     */
    public static abstract class WupUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.WupUI {

        public WupUIFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "wupui";
        }

        /**
         * Calls the hyActionReport function, and getRspProxy returns a new, empty
         * HyActionReportRsp on each call.
         */
        public static class HyActionReport extends WupUIFunction<HyActionReportReq, HyActionReportRsp> {

            public HyActionReport(HyActionReportReq req) {
                super(req);
            }

            @Override
            public HyActionReportRsp getRspProxy() {
                return new HyActionReportRsp();
            }

            @Override
            public String getFuncName() {
                return "hyActionReport";
            }
        }
    }
}
