/*
 * Nests request wrappers built on KiwiWupFunction. GameLiveWupFunction fixes the servant name to
 * "liveui" for each subclass. getActiveBarrageInfo supplies a new MGetActiveBarrageInfoReq
 * carrying the current user id, the function name "getActiveBarrageInfo", and a fresh
 * MGetActiveBarrageInfoRsp from getResponseStruct.
 */
package com.duowan.kiwi.barrage.api.wupfunction;

import com.duowan.HUYA.MGetActiveBarrageInfoReq;
import com.duowan.HUYA.MGetActiveBarrageInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    public static abstract class GameLiveWupFunction<Req extends JceStruct, Rsp extends JceStruct> extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameLive{

        public GameLiveWupFunction(Req request) {
            super(request);
        }

        @Override
        public String getServantName() {
            return "liveui";
        }

        /**
         * 获取弹幕互动
         */
        public static class getActiveBarrageInfo extends GameLiveWupFunction<MGetActiveBarrageInfoReq, MGetActiveBarrageInfoRsp> {

            public getActiveBarrageInfo() {
                super(new MGetActiveBarrageInfoReq());
                // The user id is read once, at construction, so an instance built before a user
                // change still carries the earlier id.
                getRequest().setUserId(WupHelper.getUserId());
            }

            @Override
            public MGetActiveBarrageInfoRsp getResponseStruct() {
                // Delegates to createActiveBarrageInfoRsp, so each call yields a new empty
                // response object.
                return createActiveBarrageInfoRsp();
            }
            @Override
            public String getFuncName() {
                return "getActiveBarrageInfo";
            }


            public MGetActiveBarrageInfoRsp createActiveBarrageInfoRsp() {
                return new MGetActiveBarrageInfoRsp();
            }
        }
    }
}
