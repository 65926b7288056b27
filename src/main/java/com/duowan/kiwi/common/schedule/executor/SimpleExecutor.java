package com.duowan.kiwi.common.schedule.executor;

import com.duowan.kiwi.common.schedule.IActionExecutor;

/**
 * general processing.
 */
public abstract class SimpleExecutor<CONTEXT, E> implements IActionExecutor<CONTEXT, E> {
}
