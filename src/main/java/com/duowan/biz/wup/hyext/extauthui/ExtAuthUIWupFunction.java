/*
 * Binds calls on servant extAuthUI, with each nested class naming one function and its reply type.
 * getJWT pairs function getJWT with a new GetJWTResp on each getRspProxy call. The protected base
 * constructor always hands KiwiWupFunction a null request.
 */
package com.duowan.biz.wup.hyext.extauthui;

import com.duowan.HUYA.GetJWTResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public abstract class ExtAuthUIWupFunction<Req extends JceStruct,Rsp extends JceStruct>  extends KiwiWupFunction<Req,Rsp> implements WupConstants.ExtAuthUI
{

    @Override
    public String getServantName()
    {
        return "extAuthUI";
    }

    protected ExtAuthUIWupFunction()
    {
        super(null);
    }


    public static class getJWT extends ExtAuthUIWupFunction{

        @Override
        public JceStruct getRspProxy()
        {
            return newGetJWTRsp();
        }

        @Override
        public String getFuncName()
        {
            return "getJWT";
        }

        public getJWT()
        {
        }

        public GetJWTResp newGetJWTRsp()
        {
            return new GetJWTResp();
        }
    }
    
}
