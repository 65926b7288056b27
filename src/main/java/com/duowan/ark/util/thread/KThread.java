package com.duowan.ark.util.thread;

/**
 * A thread of the app's pools; KThreadFactory names it and logs what it leaves uncaught.
 */
public class KThread extends Thread {
    public KThread(ThreadGroup group, Runnable target, String name, long stackSize) {
        super(group, target, name, stackSize);
    }
}
