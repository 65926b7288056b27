/*
 * Each constant owns a HandlerThread that drains its own task queue through one reusable Runnable,
 * posted to the thread's Handler whenever the state is BLOCKED. The state moves from UNINIT to
 * BLOCKED on init, between BLOCKED and RUNNING around each task, and to DONE once quit was
 * requested and a pass empties the queue. When a pass empties the queue it calls the single static
 * listener shared by all constants. init must come before postRunnable.
 */
package com.duowan.ark.launch;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.util.KLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public enum Worker {

    Important,
    ImportantUnordered,
    Normal;

    /**
     * Values kept in mState.
     */
    public final static int BLOCKED = 0;

    public final static int RUNNING = 1;

    public final static int DONE = 2;

    public final static int UNINIT = 3;


    public static OnFinishListener mListener;


    public interface OnFinishListener {
        void onFinish(Worker worker);
    }

    /**
     * 当任务执行完毕时，执行的方法
     *
     * @param l
     */
    public static void setOnFinishListener(OnFinishListener l) {
        mListener = l;
    }

    public Handler mHandler = null;
    public HandlerThread mThread = null;
    public BlockingQueue<Runnable> mTask = new LinkedBlockingQueue<Runnable>();
    public boolean mIsFinish = false;
    public AtomicInteger mState = new AtomicInteger(UNINIT);

    public Runnable mRunnable = new Runnable() {

        private boolean mFirstRun = true;

        @Override
        public void run() {
            //如果是Normal的就将THREAD的优先级降低
            if (Worker.this.equals(Normal) && mFirstRun) {
                Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
                this.mFirstRun = false;
            }
            try {
                while (true) {
                    // poll does not block; the loop ends as soon as the queue is empty.
                    Runnable task = mTask.poll();
                    if (task != null) {
                        // RUNNING is what isRunning reports to Launcher.checkImportantFinish.
                        mState.set(RUNNING);
                        try {
                            task.run();
                        } catch (Throwable t) {
                            // A failing task is logged and the drain moves on to the next one.
                            KLog.error(this, t);
                        }
                        mState.set(BLOCKED);
                    } else {
                        break;
                    }
                }
            } catch (Throwable t) {
                KLog.error(this, t);
            }
            // A task put after the last poll would otherwise wait forever, so the pass posts
            // itself again to take it.
            if (mTask.isEmpty()) {
                //任务列队为空
                if (mListener != null) {
                    // Called on this worker's thread. Because a post that lands while BLOCKED
                    // between tasks schedules an extra pass, it can fire more than once.
                    mListener.onFinish(Worker.this);
                }
                // A quit request only takes effect here, at the end of a pass that emptied the
                // queue.
                if (mIsFinish) {
                    mState.set(DONE);
                    mThread.quit();
                    mThread = null;
                    mHandler = null;
                }
            } else {
                mHandler.post(this);
            }
        }
    };


    public static void finish() {
        Important.quit();
        ImportantUnordered.quit();
        Normal.quit();
    }

    public int getTaskCount() {
        return mTask.size();
    }

    public void init() {
        // In any other state the existing thread is kept and nothing is reset.
        if (UNINIT == mState.get() || (mIsFinish && mState.get() == DONE)) {
            mState.set(BLOCKED);
            mIsFinish = false;//可以重复init
            mThread = new HandlerThread(name());
            mThread.start();
            mHandler = new Handler(mThread.getLooper());
        }
    }

    public boolean isRunning() {
        return RUNNING == mState.get();
    }

    /**
     * Post Task
     *
     * @param task
     * @param delay
     */
    public void postRunnable(Runnable task, long delay) {
        // Unlike the one-argument variant, a quit worker throws here instead of returning.
        if (DONE == mState.get()) {
            throw new RuntimeException("Worker has already quit !");
        }
        if (UNINIT == mState.get()) {
            throw new RuntimeException("Worker need to be init first!");
        }
        try {
            mTask.put(task);
        } catch (Throwable t) {
            KLog.error(this, t);
        }
        // While RUNNING, the active loop picks up the new task, so no extra pass is posted.
        if (mState.get() == BLOCKED) {
            mHandler.postDelayed(mRunnable, delay);
        }
    }

    public void quit() {
        mIsFinish = true;
    }

    /**
     * Post一个任务到Worker中
     *
     * @param task
     */
    public void postRunnable(Runnable task) {
        // A quit worker drops the task; the debug build is made to crash instead.
        if (DONE == mState.get()) {
            ArkUtils.crashIfDebug("Worker has already quit !");
            return;
        }
        if (UNINIT == mState.get()) {
            throw new RuntimeException("Worker need to be init first!");
        }
        try {
            mTask.put(task);
        } catch (Throwable t) {
            KLog.error(this, t);
        }
        if (mState.get() == BLOCKED) {
            mHandler.post(mRunnable);
        }
    }
}
