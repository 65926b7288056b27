/*
 * Groups WUP request function classes by servant. MobileUiWupFunction fixes the servant name to
 * mobileui for its subclasses. reportAdrOpen builds a ReportOpenReq from the current user id plus
 * the device identifiers and names the remote function reportAdrOpen.
 */
package com.duowan.wupfunction;

import com.duowan.HUYA.ReportOpenReq;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

/**
 * 仅Wup请求，根据业务将Wup请求方法分类
 */
public class WupFunction {


    public static abstract class MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {

        public MobileUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "mobileui";
        }

        public static class reportAdrOpen extends MobileUiWupFunction<ReportOpenReq, JceStruct> {

            public reportAdrOpen(String deviceId, String imei, String oaid) {
                // The constructor takes deviceId first, but it is passed to ReportOpenReq last,
                // after imei and oaid, to match that constructor's parameter order.
                super(new ReportOpenReq(WupHelper.getUserId(), imei, oaid, deviceId));
            }

            @Override
            public JceStruct getRspProxy() {
                // No response struct is provided for this function.
                return null;
            }

            @Override
            public String getFuncName() {
                return "reportAdrOpen";
            }
        }
    }

}
