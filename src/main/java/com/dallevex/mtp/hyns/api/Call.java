/*
 * A request that is run with a callback for its result, or cancelled.
 */
package com.dallevex.mtp.hyns.api;

public interface Call {

    void enqueue(Callback callback);

    void cancel();
}
