/*
 * Groups request definitions for three remote servants: each abstract base fixes the name returned
 * by getServantName, and each concrete nested class fixes the function name and the response type.
 * Every concrete class is built around the request struct given to its constructor, except
 * gameJointUploadLoginInfo, which has none, and supplies its names and a fresh response object
 * through KiwiWupFunction overrides.
 */
package com.duowan.kiwi.base.login.wupfunction;

import com.duowan.HUYA.DoLoginReq;
import com.duowan.HUYA.DoLoginRsp;
import com.duowan.HUYA.DoLogoutReq;
import com.duowan.HUYA.DoLogoutRsp;
import com.duowan.HUYA.GameJointUploadLoginInfoReq;
import com.duowan.HUYA.GameJointUploadLoginInfoRsp;
import com.duowan.HUYA.GetPopupWindowReq;
import com.duowan.HUYA.GetPopupWindowRsp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;
import com.duowan.taf.jce.JceStruct;

public class WupFunction{

    /**
     * Base for calls on the wupui servant; the request goes straight to the KiwiWupFunction
     * constructor.
     */
    public static abstract class WupUIFunction<Req extends JceStruct,Rsp extends JceStruct> extends KiwiWupFunction<Req,Rsp> implements WupConstants.WupUI{
        @Override
        public String getServantName() {
            return "wupui";
        }

        public WupUIFunction(Req req) {
            super(req);
        }

         public static class GetPopupWindow extends WupUIFunction<GetPopupWindowReq,GetPopupWindowRsp>{
             public GetPopupWindow(GetPopupWindowReq reqProxy) {
                 super(reqProxy);
                 // The request's tId is filled with the current user id from WupHelper here, so
                 // callers need not set it; this happens after the super call, on the same
                 // reqProxy reference.
                 reqProxy.setTId(WupHelper.getUserId());
             }

             @Override
             public GetPopupWindowRsp getRspProxy() {
                 return new GetPopupWindowRsp();
             }

             @Override
             public String getFuncName() {
                 return "getPopupWindow";
             }

         }

    }

    public static abstract class GameUiWupFunction<Req extends JceStruct,Rsp extends JceStruct> extends KiwiWupFunction<Req,Rsp> implements WupConstants.GameUI{
        @Override
        public String getServantName() {
            return "gameui";
        }

        /**
         * Protected and takes no request argument, so subclasses such as gameJointUploadLoginInfo
         * are built with a null request.
         */
        protected GameUiWupFunction(){
            super(null);
        }

        public static class gameJointUploadLoginInfo extends GameUiWupFunction<GameJointUploadLoginInfoReq,GameJointUploadLoginInfoRsp>{

            @Override
            public GameJointUploadLoginInfoRsp getRspProxy() {
                return new GameJointUploadLoginInfoRsp();
            }

            @Override
            public String getFuncName() {
                return "gameJointUploadLoginInfo";
            }
        }
    }

    public static abstract class MobileUiWupFunction<Req extends JceStruct,Rsp extends JceStruct> extends KiwiWupFunction<Req,Rsp> implements WupConstants.MobileUi{

        public MobileUiWupFunction(Req req) {
            super(req);
        }

        @Override
        public String getServantName() {
            return "mobileui";
        }

        public static class DoLogin extends MobileUiWupFunction<DoLoginReq,DoLoginRsp>{
            public DoLogin(DoLoginReq req) {
                super(req);
            }
            @Override
            public DoLoginRsp getRspProxy() {
                return new DoLoginRsp();
            }
            @Override
            public String getFuncName() {
                return "doLogin";
            }

        }

        /**
         * Maps to the remote function doLogout; callers refer to it as DoLoginOut.
         */
        public static class DoLoginOut extends MobileUiWupFunction<DoLogoutReq,DoLogoutRsp>{

            public DoLoginOut(DoLogoutReq req) {
                super(req);
            }

            @Override
            public DoLogoutRsp getRspProxy() {
                return new DoLogoutRsp();
            }

            @Override
            public String getFuncName() {
                return "doLogout";
            }


        }

    }

}
