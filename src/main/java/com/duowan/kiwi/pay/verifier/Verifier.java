/*
 * Holds one pay parameter and its response delegate until a verification-success event arrives. It
 * then writes the returned cacode and session id onto that parameter and passes both to the
 * subclass's doPayMoney. Each subclass chooses which payment request to run. Because the same
 * parameter object is changed each time, a second event overwrites the codes from the first.
 */
package com.duowan.kiwi.pay.verifier;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.entity.BaseDoMoneyPayParam;
import com.duowan.kiwi.pay.event.PayCallback;
import com.duowan.kiwi.pay.function.DoMoneyPayResponseDelegate;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.Map;

public abstract class Verifier<T extends BaseDoMoneyPayParam> {

    private static final String TAG = "Verifier";

    private final DoMoneyPayResponseDelegate mDelegate;
    private final T mDoMoneyPayParam;

    public Verifier(DoMoneyPayResponseDelegate<T> delegate, T doMoneyPayParam) {
        this.mDelegate = delegate;
        this.mDoMoneyPayParam = doMoneyPayParam;
    }

    /**
     * The event bus BackgroundThread mode keeps this handler off the main thread, so doPayMoney
     * and the request it creates start there too.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onVerifySuccess(final PayCallback.OnVerifySuccess rsp) {
        if (rsp == null || rsp.getRsp() == null) {
            KLog.error(TAG, "[onVerifySuccess] rsp=%s", rsp);
            return;
        }
        if (mDelegate == null || mDoMoneyPayParam == null) {
            KLog.error(TAG, "[onVerifySuccess] mDelegate=%s, mDoMoneyPayParam=%s", mDelegate, mDoMoneyPayParam);
            return;
        }
        // The payload must be a Map, and anything else is logged with no payment started. A key
        // that is missing from the map sets that code to null.
        Object obj = rsp.getRsp();
        if (!(obj instanceof Map)) {
            KLog.error(TAG, "[onVerifySuccess] mDelegate=%s, mDoMoneyPayParam=%s, data=%s", mDelegate, mDoMoneyPayParam, obj);
            return;
        }
        Map map = (Map) obj;
        mDoMoneyPayParam.setCaCode((String) map.get("cacode"));
        mDoMoneyPayParam.setSessionId((String) map.get("sessionid"));
        doPayMoney(mDelegate, mDoMoneyPayParam);
    }

    protected abstract void doPayMoney(DoMoneyPayResponseDelegate delegate, T doMoneyPayParam);
}
