/*
 * Defines the remote call gameJointUploadLoginInfo on the gameui servant. The nested abstract base
 * fixes the servant name for every subclass. The concrete subclass supplies the function name and
 * an empty GameJointUploadLoginInfoRsp. Callers build it from a request struct, which is handed to
 * the KiwiWupFunction constructor.
 */
package com.duowan.kiwi.loginui.impl.wupfunction;

import com.duowan.HUYA.GameJointUploadLoginInfoReq;
import com.duowan.HUYA.GameJointUploadLoginInfoRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public class WupFunction {

    public abstract static class GameUiWupFunction<Req extends JceStruct, Rsp extends JceStruct>
            extends KiwiWupFunction<Req, Rsp> implements WupConstants.GameUI{

        public GameUiWupFunction(Req request) {
            super(request);
        }

        /**
         * Subclasses inherit this servant name unless they override it.
         */
        @Override
        public String getServantName() {
            return "gameui";
        }
        public static class gameJointUploadLoginInfo extends GameUiWupFunction<GameJointUploadLoginInfoReq, GameJointUploadLoginInfoRsp> {

            
            public gameJointUploadLoginInfo(GameJointUploadLoginInfoReq request) {
                super(request);
            }
            @Override
            public GameJointUploadLoginInfoRsp getRspProxy() {
                // A new empty response is created on each call.
                return new GameJointUploadLoginInfoRsp();
            }
            @Override
            public String getFuncName() {
                return "gameJointUploadLoginInfo";
            }
        }
    }

    
}
