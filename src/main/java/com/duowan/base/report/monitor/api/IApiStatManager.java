/*
 * Declares creation and recycling of ApiStat objects, plus three parsers that turn a DataException
 * or Throwable into an int code or a Throwable.
 */
package com.duowan.base.report.monitor.api;

import com.dallevex.mtp.data.exception.DataException;

/**
 *     IApiStatManager:ApiStat相关处理接口管理的基础框架
 */
public interface IApiStatManager {
    ApiStat create();

    void recycle(ApiStat apiStat);

    int parseSuccessCode(DataException dataException, Throwable throwable);

    Throwable parseThrowable(DataException dataException);

    int parseRetCode(Throwable throwable);
}
