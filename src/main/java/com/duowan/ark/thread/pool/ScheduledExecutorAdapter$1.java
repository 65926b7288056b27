package com.duowan.ark.thread.pool;

class ScheduledExecutorAdapter$1
        implements Runnable
{
    /**
     * When run, it forwards the held runnable to the held adapter.
     */
    public void run()
    {
        adapter.execute(runnable);
    }

    ;

    Runnable runnable;

    ScheduledExecutorAdapter adapter;

}
