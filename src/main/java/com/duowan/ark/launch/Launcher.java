/*
 * Coordinates startup tasks across the three Worker queues and the main thread in two phases:
 * important work finished, then everything done. Before postFinish, tasks go to the Important or
 * ImportantUnordered worker, or are held in pendingTasks for Normal. The Worker finish listener
 * set in the constructor drives checkImportantFinish and dispatchAllDone. init must run before
 * posting, because uninitialised workers throw. waitForFinish blocks on a latch that
 * checkImportantFinish releases, for at most timeoutMillis.
 */
package com.duowan.ark.launch;

import android.os.Handler;
import android.os.Looper;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class Launcher {
    public WeakReference<StateChangeListener> listener = null;

    public static Launcher instance = new Launcher();

    public boolean postFinished = false;

    public AtomicBoolean importantFinished = new AtomicBoolean(false);

    public static int timeoutMillis = 5000;

    /**
     * Normal tasks held until the important phase ends; guarded by this.
     */
    public List<Runnable> pendingTasks = new ArrayList<>();

    public Handler uiHandler = null;

    public Launcher() {
        // An empty important queue ends the phase only after postFinish, so a queue that empties
        // during startup does not. Normal emptying reports AllDone only once both flags are set.
        Worker.setOnFinishListener(new Worker.OnFinishListener() {
            @Override
            public void onFinish(Worker worker) {
                if (Worker.Important.equals(worker) || Worker.ImportantUnordered.equals(worker)) {
                    if (postFinished) {
                        checkImportantFinish();
                    }
                } else if (Worker.Normal.equals(worker)) {
                    if (postFinished && importantFinished.get()) {
                        dispatchAllDone();
                    }
                } else {
                    ArkUtils.crashIfDebug("Work error !!!!!!!!!!!!!!!");
                }
            }
        });
    }

    public static Launcher getInstance() {
        return instance;
    }

    public final void dispatchAllDone() {
        if (listener != null) {
            StateChangeListener stateChangeListener = listener.get();
            if (stateChangeListener != null) {
                stateChangeListener.onStateChanged(StateChangeListener.State.AllDone);
            }
        }
        // Only marks the workers to quit; each stops at the end of its next drain pass.
        Worker.finish();
    }

    public final void checkImportantFinish() {
        // Both important workers must be idle with empty queues; one worker finishing while the
        // other still has tasks returns without effect.
        if (!Worker.Important.isRunning() && Worker.Important.getTaskCount() == 0
                && !Worker.ImportantUnordered.isRunning() && Worker.ImportantUnordered.getTaskCount() == 0) {
            // A worker can report finish more than once, and both can report at the same time; the
            // compare-and-set lets only one caller perform the phase change.
            if (!importantFinished.compareAndSet(false, true)) {
                return;
            }
            // Releases a thread blocked in waitForFinish.
            if (finishLatch != null) {
                finishLatch.countDown();
            }
            if (listener != null) {
                StateChangeListener stateChangeListener = listener.get();
                if (stateChangeListener != null) {
                    stateChangeListener.onStateChanged(StateChangeListener.State.ImportantFinish);
                }
            }
            // The flush runs under the same lock as postRunnable's recheck, so a Normal task added
            // just before the flag flipped is still sent and none is stranded.
            synchronized (this) {
                for (Runnable runnable : pendingTasks) {
                    Worker.Normal.postRunnable(runnable);
                }
                pendingTasks.clear();
            }
        }
    }

    /**
     * Resets both flags; Worker.init starts a thread only for a worker that is uninitialised or
     * has fully quit.
     */
    public void init() {
        postFinished = false;
        importantFinished.set(false);
        Worker.Important.init();
        Worker.ImportantUnordered.init();
        Worker.Normal.init();
    }

    public boolean isImportantFinished() {
        return importantFinished.get();
    }

    public boolean isPostFinished() {
        return postFinished;
    }

    public void postFinish() {
        // From here on postRunnable rejects new tasks.
        this.postFinished = true;
        // Held Normal tasks go to the Normal worker here only once important work is done; until
        // then they wait for checkImportantFinish.
        synchronized (this) {
            if (importantFinished.get()) {
                for (Runnable runnable : pendingTasks) {
                    Worker.Normal.postRunnable(runnable);
                }//each normal peddingTask equals: Worker.Normal.postRunnable(r)
                pendingTasks.clear();
            }
        }
        // 空任务, 保证Important线程执行完后触发完成回调
        Worker.Important.postRunnable(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public void postRunnable(final Runnable runnable, LaunchType launchType) {
        try {
            // The exception goes to the catch below: the task is dropped, except a Normal task,
            // which then runs on its own thread.
            if (postFinished) {
                throw new RuntimeException("can not post task after postfinish() called");
            }
            switch (launchType) {
                case Important:
                    Worker.Important.postRunnable(runnable);
                    break;
                case ImportantUnordered:
                    Worker.ImportantUnordered.postRunnable(runnable);
                    break;
                case Normal:
                    // Fast path without the lock; the locked recheck guards against
                    // checkImportantFinish flushing pendingTasks in between.
                    if (importantFinished.get()) {
                        Worker.Normal.postRunnable(runnable);
                    } else {
                        synchronized (this) {
                            if (importantFinished.get()) {
                                Worker.Normal.postRunnable(runnable);
                            } else {
                                pendingTasks.add(runnable);
                            }
                        }
                    }
                    break;
                case UiDelay:
                    // The main-looper handler is created lazily; UiDelay tasks do not count toward
                    // either phase.
                    if (uiHandler == null) {
                        uiHandler = new Handler(Looper.getMainLooper());
                    }
                    uiHandler.post(runnable);
                    break;
            }
        } catch (Throwable e) {
            ArkUtils.crashIfDebug("postRunnable error: " + e.getMessage());
            KLog.error(this, e);
            if (launchType.equals(LaunchType.Normal)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        runnable.run();
                    }
                }, "launcher_thread").start();
            }
        }
    }

    public void setStateChangeListener(StateChangeListener stateChangeListener) {
        // Held weakly: the caller must keep its own reference, or callbacks are skipped silently.
        listener = new WeakReference<StateChangeListener>(stateChangeListener);
    }

    public CountDownLatch finishLatch = null;

    /**
     * 注意: 这个方法会堵塞线程, 只有特殊需要的时候才使用
     */
    public void waitForFinish() {
        // Returns at once when postFinish was already called or the important phase has already
        // ended.
        if (postFinished || importantFinished.get()) {
            return;
        }
        // The first waiter creates the latch and calls postFinish itself, since without it the
        // important phase can never end.
        if (finishLatch == null) {
            finishLatch = new CountDownLatch(1);
            postFinish();
        }
        boolean b = false;//true timeout
        try {
            // await returns false on timeout, so b is true only when it timed out. With 5000, the
            // caller resumes after five seconds even if work is still running.
            b = !finishLatch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            KLog.error(this, e);
        }
        if (b) {
            KLog.error("waitingForFinish time out!!!!!!!!!");
        }
        finishLatch = null;
    }

}
