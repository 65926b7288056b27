/*
 * Running one element starts assembly on executor2, then removes every queued element that
 * shouldAssemble pairs with it and dispatches each into the same worker. So one execute consumes
 * the source together with its matching companions.
 */
package com.duowan.kiwi.common.schedule.assemble;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.kiwi.common.schedule.IActionExecutor;
import com.duowan.kiwi.common.schedule.IElementMatcher;
import com.duowan.kiwi.common.schedule.scheduler.FlexibleScheduler;

public abstract class AssembleScheduler<CONTEXT, T> extends FlexibleScheduler<CONTEXT, T> implements IActionExecutor.ExecutorListener<T> {

    private final AssembleExecutor<CONTEXT, T> executor2;

    protected AssembleScheduler(@NonNull AssembleExecutor<CONTEXT, T> executor) {
        executor2 = executor;
    }

    @Override
    public boolean execute(CONTEXT context, @NonNull final T element) {
        // Must come before removeMatching, since it creates the worker and dispatch drops elements
        // while none exists.
        executor2.execute(context, element);
        // The matcher dispatches each accepted element before it is removed; null out means
        // removed elements are not collected.
        removeMatching(new IElementMatcher<T>() {
            @Override
            public boolean matches(T other) {
                if (shouldAssemble(element, other)) {
                    executor2.dispatch(other);
                    return true;
                } else {
                    return false;
                }
            }
        }, null);
        return true;
    }

    protected abstract boolean shouldAssemble(@NonNull T source, @Nullable T element);
}
