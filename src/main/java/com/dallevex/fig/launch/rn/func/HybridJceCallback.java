/*
 * Receives the outcome of a hybrid request: either an error or the raw reply bytes.
 */
package com.dallevex.fig.launch.rn.func;

public interface HybridJceCallback {

    void onError(HybridJceError error);

    void onResponse(byte[] data);
}
