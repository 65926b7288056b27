/*
 * Describes one remote call by overriding hooks of KiwiWupFunction. The shared abstract base fixes
 * the servant name for every subclass. The nested subclass supplies the function name, a fresh
 * empty response object to fill, a retry limit of two and a flag turning on custom caching.
 */
package com.duowan.kiwi.videoplayer.wupfunction;

import com.duowan.VideoInfoServer.GetVideoWebDomainReq;
import com.duowan.VideoInfoServer.GetVideoWebDomainRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    /**
     * Subclasses inherit the servant name below and only add their own function name and response
     * type.
     */
    public static abstract class VideoInfoWupFunction<REQ extends JceStruct, RSP extends JceStruct> extends KiwiWupFunction<REQ, RSP> implements WupConstants.VideoInfoUI {
        public VideoInfoWupFunction(REQ req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "videoInfo";
        }

        public static class GetVideoWebDomainNames extends VideoInfoWupFunction<GetVideoWebDomainReq, GetVideoWebDomainRsp> {
            public GetVideoWebDomainNames(GetVideoWebDomainReq req) {
                super(req);
            }

            @Override
            public GetVideoWebDomainRsp getRspProxy() {
                // Returns a new empty response on each call, typed to match the RSP parameter.
                return new GetVideoWebDomainRsp();
            }

            @Override
            public String getFuncName() {
                return "getVideoWebDomainNames";
            }

            @Override
            public int getMaxRetryTimes() {
                return 2;
            }

            @Override
            public boolean shouldUseCustomCache() {
                return true;
            }
        }
    }
}
