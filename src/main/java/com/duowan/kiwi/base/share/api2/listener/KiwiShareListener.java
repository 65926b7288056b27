/*
 * Callbacks for one direct share, each given the params being shared; failures also carry the
 * social library's error type.
 */
package com.duowan.kiwi.base.share.api2.listener;

import com.duowan.kiwi.base.share.api2.KiwiShareParams;
import com.brisaria.social.share.listener.OnShareListener;

public interface KiwiShareListener {
    void onStart(KiwiShareParams shareParams);

    void onSuccess(KiwiShareParams shareParams);

    void onFailed(KiwiShareParams shareParams, OnShareListener.ShareErrorType state);

    void onCancel(KiwiShareParams shareParams);

}
