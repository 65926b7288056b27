/*
 * Callbacks for a money payment reply, typed by the parameter class so that onRedirect gets back
 * the same parameter object that started the request. DoMoneyPayFunction raises onSuccess,
 * onRedirect, onNoResponse, onFailure and onError according to the reply status or error.
 */
package com.duowan.kiwi.pay.function;

import com.duowan.kiwi.pay.entity.BaseDoMoneyPayParam;
import com.duowan.kiwi.pay.entity.DoMoneyPayRsp;
import com.dallevex.mtp.data.exception.DataException;

public abstract class DoMoneyPayResponseDelegate<T extends BaseDoMoneyPayParam> {

    public abstract void onSuccess(DoMoneyPayRsp.DoMoneyPayRspData doMoneyPayRspData, boolean isCache);

    public abstract void onRedirect(T payParam, String url, String msg);

    public abstract void onMessage(String msg);

    /**
     * (无返回)
     */
    public abstract void onNoResponse();

    public abstract void onFailure(int status, String msg);

    public abstract void onError(DataException error);

}
