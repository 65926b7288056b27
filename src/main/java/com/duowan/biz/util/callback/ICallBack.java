/*
 * Marker callback type whose nested class reports an image request by id, with the URL on success
 * or an exception text and code on failure.
 */
package com.duowan.biz.util.callback;

import com.duowan.ark.NoProguard;

/**
 * Description：回调<br>
 */
public interface ICallBack {

    abstract class ImgMonitorCallBack implements ICallBack, NoProguard {

        public abstract void onReqSuccess(long id, String imgUrl);

        public abstract void onReqFail(long id, String exception, int errorCode);
    }
}
