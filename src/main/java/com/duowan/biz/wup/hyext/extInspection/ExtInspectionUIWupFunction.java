/*
 * Describes one remote call, function textReportSDKFormExt on servant extInspectionUI. Its reply
 * is decoded into a fresh TextReportSDKFormExtResp that getRspProxy builds. The base class
 * receives a null request, and the protected constructor limits creation to this package and
 * subclasses.
 */
package com.duowan.biz.wup.hyext.extInspection;

import com.duowan.HUYA.TextReportSDKFormExtResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.taf.jce.JceStruct;

public class ExtInspectionUIWupFunction extends KiwiWupFunction implements WupConstants.ExtCapabilityUI
{
    @Override
    public JceStruct getRspProxy() {
        return newTextReportSDKFormExtRsp();
    }

    public TextReportSDKFormExtResp newTextReportSDKFormExtRsp()
    {
        return new TextReportSDKFormExtResp();
    }

    @Override
    public String getFuncName()
    {
        return "textReportSDKFormExt";
    }

    @Override
    public String getServantName()
    {
        return "extInspectionUI";
    }

    protected ExtInspectionUIWupFunction()
    {
        super(null);
    }

}
