package com.dallevex.mtp.hyns;

/**
 * One remote call. enqueue runs it off the caller's thread and answers on the thread that
 * enqueued it when that thread has a Looper; execute runs it on the calling thread.
 */
public interface NSCall<T> extends Cloneable {

    void enqueue(NSCallback<T> callback);

    void enqueue(NSCallback<T> callback, NSSettings settings);

    NSResponse<T> execute(NSSettings settings) throws NSException;

    void cancel();

    NSCall<T> clone();
}
