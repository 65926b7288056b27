/*
 * Declares callback shapes for user queries. QueryUserExInfoCallback reports either the card
 * response or the DataException on failure.
 */
package com.duowan.kiwi.userinfo.base.api.usererinfo;

import com.duowan.HUYA.GetUserCardRsp;
import com.dallevex.mtp.data.exception.DataException;

public interface IUserExInfoModule {

    interface QueryUserExInfoCallback {
        void onSuccess(GetUserCardRsp rsp);
        void onFailure(DataException e);
    }

    interface QueryPhoneCallback {

    }
}
