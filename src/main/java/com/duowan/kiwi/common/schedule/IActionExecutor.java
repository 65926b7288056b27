/*
 * Contract for processing one element within a caller-supplied context.
 */
package com.duowan.kiwi.common.schedule;

import androidx.annotation.NonNull;

/**
 * The executor to process the every single elements
 *
 */
public interface IActionExecutor<CONTEXT, E> {

    /**
     * Process a element.
     *
     * @param context  operation context
     * @param element  the element shall be processed
     */
    long execute(CONTEXT context, @NonNull E element);

    /**
     * Marker listener with no methods; AssembleScheduler and NoopExecutorListener implement it.
     */
    interface ExecutorListener<E> {


    }
}
