/*
 * Reports one subscription outcome for a Device as a success flag plus an exception.
 */
package com.dallevex.cast.control;

public interface SubscribeCallback {
    void onSubscribeResult(Device device, boolean success, Exception exception);
}
