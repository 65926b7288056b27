/*
 * Worker that begins from a source element via assemble and takes in related elements through
 * accept.
 */
package com.duowan.kiwi.common.schedule.assemble;

/**
 * accept/assemble
 *
 * @see AssembleExecutor
 */
public interface IAssembleWorker<E> {

    void assemble(E element, WorkerListener<E> listener);

    void accept(E element);

    interface WorkerListener<E> {


    }
}
