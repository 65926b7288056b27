package com.duowan.kiwi.common.schedule;

/**
 * The executor to process the every single elements.
 */
public interface ICallableExecutor<CONTEXT, E> extends IActionExecutor<CONTEXT, E> {
}
