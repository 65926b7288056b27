/*
 * Hands AdManager.a() to the shared AdThreadPoolManager pool, so run returns at once without doing
 * the work itself.
 */
package com.dallevex.adbusiness.toolbox;

final class AdManagerRefreshTask implements Runnable {

    @Override
    public void run() {
        AdThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                AdManager.a();
            }
        });
    }
}
