/*
 * Handles the result of the reportMLiveShared request. onResponse casts the payload to JceStruct
 * and passes it to a, which only logs success. needPrintEntity returns true, and errors go to the
 * parent's handler.
 */
package com.duowan.kiwi.base.share.biz.api.utils;

import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.mobileui.MobileUiWupFunction;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.mtp.data.exception.DataException;

final class ShareUtils$1 extends MobileUiWupFunction.reportMLiveShared
{
  @Override
  public void onResponse(Object paramObject, boolean paramBoolean)
  {
    // A payload that is not a JceStruct throws ClassCastException here.
    a((JceStruct)paramObject, paramBoolean);
  }

  @Override
  public void a(JceStruct paramJceStruct, boolean paramBoolean)
  {
    KLog.info(ShareUtils.tag, "reportMLiveShared success");
  }

  @Override
  public boolean needPrintEntity()
  {
    return true;
  }

  @Override
  public void onError(DataException paramDataException)
  {
    super.onError(paramDataException);
  }
}
