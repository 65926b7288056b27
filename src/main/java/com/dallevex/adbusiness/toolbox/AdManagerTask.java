/*
 * Calls AdManager.a with the type and count fields on the running thread.
 */
package com.dallevex.adbusiness.toolbox;

final class AdManagerTask implements Runnable {
    int type;
    int count;

    @Override
    public void run() {
        AdManager.a(type, count);
    }
}
