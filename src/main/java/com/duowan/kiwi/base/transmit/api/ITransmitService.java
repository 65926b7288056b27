/*
 * Contract for push service access, executor creation and type checking, and the subscribe switch
 * state.
 */
package com.duowan.kiwi.base.transmit.api;

import com.dallevex.mtp.data.transporter.http.HttpTransporter;

public interface ITransmitService {

    IPushService pushService();

    HttpTransporter getHySignalExecutor();

    boolean isHySignalExecutor(HttpTransporter transporter);

    boolean isDisableSubscribe();

}
