/*
 * Empty abstract base for callable executors; subclasses supply execute.
 */
package com.duowan.kiwi.common.schedule.executor;

import com.duowan.kiwi.common.schedule.ICallableExecutor;

public abstract class CallableExecutor<CONTEXT, E> implements ICallableExecutor<CONTEXT, E> {

}
