/*
 * Declares the request wrapper for fetching ads. A generic base fixes the servant name to
 * "mobileui", and one nested subclass binds GetAdReq to GetAdRsp under the function name
 * "queryAd". Each request is addressed by that servant plus function name.
 */
package com.duowan.kiwi.ad.wupfunction;

import com.duowan.HUYA.GetAdReq;
import com.duowan.HUYA.GetAdRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    public static abstract class MobileUiWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.MobileUi {

        @Override
        public String getServantName() {
            return "mobileui";
        }

        public MobileUiWupFunction(Req request) {
            super(request);
        }

        public static class queryAd extends MobileUiWupFunction<GetAdReq, GetAdRsp> {
            public queryAd(GetAdReq request) {
                super(request);
            }

            @Override
            public GetAdRsp getRspProxy() {
                // A new, empty response object is created on every call instead of being shared
                // between requests.
                return new GetAdRsp();
            }

            @Override
            public String getFuncName() {
                return "queryAd";
            }
        }
    }
}
