/*
 * Builds non-daemon, normal-priority threads for executor pools, naming each from a per-factory
 * counter plus a pool suffix that a static counter hands out once per factory. Each thread gets a
 * handler that logs any uncaught throwable and then passes it to an optional caller handler.
 */
package com.duowan.ark.util.thread;

import com.duowan.ark.util.KLog;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class KThreadFactory implements ThreadFactory {
	/**
	 * Static, so every factory instance gets a distinct suffix: the first one built gets _pool-1,
	 * the next _pool-2.
	 */
	public static final AtomicInteger poolNumber = new AtomicInteger(1);
	public final ThreadGroup group;
	public final AtomicInteger threadNumber = new AtomicInteger(1);
	public final String nameSuffix;
	public static final String TAG = "KThreadFactory";
	public Thread.UncaughtExceptionHandler mUncaughtExceptionHandler;

	public KThreadFactory(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
		this.mUncaughtExceptionHandler = uncaughtExceptionHandler;
		SecurityManager s = System.getSecurityManager();
		// The group is chosen once, here: the security manager's group if one is installed, else
		// the group of the thread running the constructor.
		group = (s != null) ? s.getThreadGroup() : Thread
				.currentThread().getThreadGroup();
		nameSuffix = "_pool-" + poolNumber.getAndIncrement();
	}

	public KThreadFactory() {
		this(null);
	}

	/**
	 * 通过线程池new的Thread，未捕获异常时记录日志，如果设置了mUncaughtExceptionHandler，则转交给mUncaughtExceptionHandler处理。
	 */
	@Override
	public Thread newThread(Runnable r) {
		// For example, the third thread from the second factory built is named kthread-3_pool-2.
		String name = "kthread-" + threadNumber.getAndIncrement()
				+  nameSuffix;
		KLog.info(TAG, "KThread production, name is [" + name + "]");
		Thread t = new KThread(group, r, name, 0);
		// Reset any daemon flag or priority the new thread came with, so pool threads keep the JVM
		// alive and run at normal priority.
		if (t.isDaemon())
			t.setDaemon(false);
		if (t.getPriority() != Thread.NORM_PRIORITY)
			t.setPriority(Thread.NORM_PRIORITY);

		t.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			@Override
			public void uncaughtException(Thread t, Throwable e) {
				KLog.error(TAG, "uncaughtException thread:" + t + ", throwable:" + e);
				// The field is read when the failure happens, so a handler assigned after
				// construction still receives the throwable.
				if (mUncaughtExceptionHandler != null) {
					mUncaughtExceptionHandler.uncaughtException(t, e);
				}
			}
		});
		return t;
	}
}
