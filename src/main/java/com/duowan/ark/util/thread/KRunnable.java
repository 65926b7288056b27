package com.duowan.ark.util.thread;

/**
 * A task for the app's pools.
 */
public abstract class KRunnable implements Runnable {
}
