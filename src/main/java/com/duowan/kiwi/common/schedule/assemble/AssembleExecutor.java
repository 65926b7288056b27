/*
 * execute hands each element to the worker's assemble with an empty listener and always returns 0,
 * while dispatch passes further elements to accept.
 */
package com.duowan.kiwi.common.schedule.assemble;

import androidx.annotation.NonNull;

import com.duowan.kiwi.common.schedule.executor.SimpleExecutor;

/**
 * Hands elements to a lazily created {@link IAssembleWorker}.
 */
public abstract class AssembleExecutor<CONTEXT, T> extends SimpleExecutor<CONTEXT, T> {

    private IAssembleWorker<T> worker;

    @Override
    public long execute(CONTEXT context, @NonNull T element) {
        assemble(context, element, new IAssembleWorker.WorkerListener<T>() {
        });
        return 0;
    }

    private void assemble(CONTEXT context, T element, IAssembleWorker.WorkerListener<T> listener) {
        if (worker == null) {
            // Built once, from the first call's context; contexts passed later are not used for
            // the worker.
            worker = createWorker(context);
        }
        worker.assemble(element, listener);
    }


    /**
     * Ignored until execute has created the worker, so elements dispatched before that are
     * dropped.
     */
    public final void dispatch(T element) {
        if (worker != null) {
            worker.accept(element);
        }
    }

    @NonNull
    protected abstract IAssembleWorker<T> createWorker(CONTEXT context);
}
