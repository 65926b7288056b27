/*
 * Marks the Executor type shared by the pool implementations, with no added methods.
 */
package com.duowan.ark.thread.pool;

import java.util.concurrent.Executor;

public interface ScheduledExecutor extends Executor {

}
