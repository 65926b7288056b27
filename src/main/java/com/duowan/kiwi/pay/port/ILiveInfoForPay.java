/*
 * Supplies a live id to pay code through getLiveId.
 */
package com.duowan.kiwi.pay.port;

public interface ILiveInfoForPay {
    long getLiveId();
}
